package com.zalmefen.utils

import android.net.Uri
import com.zalmefen.utils.const_.NavigationConst
import java.net.URLEncoder

/**
 * Добавляет схему (http://) в начало url, если её нету.
 * Если она уже есть, то переводит её в нижний регистр и вовзаращет.
 */
fun String.withScheme(): String =
    if (Regex("^[A-Za-z][A-Za-z0-9+.-]*://").containsMatchIn(this)) toLowerCaseScheme() else "http://$this"

fun String.applyAntiFraudRedirect(
    antiFraudAwayPageEnabled: Boolean,
    awayPageUri: String,
    baseUrl: String): String {
    // An unparseable or relative URL has no host, so it yields "" and is treated as external.
    val host = Uri.parse(this).host.orEmpty()
    return if (antiFraudAwayPageEnabled &&
        awayPageUri.isNotEmpty() &&
        !host.equals(baseUrl, ignoreCase = true) &&
        !host.endsWith(".$baseUrl", ignoreCase = true) &&
        !NavigationConst.isConstantUrl(this)) {
        val encodedUrl = URLEncoder.encode(this, "UTF-8")
        "$awayPageUri?link=$encodedUrl"
    } else {
        this
    }
}

private fun String.toLowerCaseScheme(): String {
    val scheme = substring(0, indexOf(":"))
    return scheme.lowercase() + substring(scheme.length)
}
