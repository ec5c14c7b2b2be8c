// Stand-ins for the ixrevan SNS SDK's text helpers and screen host (com.ixrevan.sns.core.common; missing from the vendored
// SDK): the host activity a screen asks to close; a text of the SDK's strings; a text with HTML markup shown formatted;
// whether a text is an HTML document (the vendored files name that check DataLockLogger.isHtml).
package com.ixrevan.sns.core.common

import android.content.Context
import androidx.core.text.HtmlCompat

/** The SDK's activity that hosts its preview and status screens. */
interface PreviewHost {
    fun close()

    /** Shows (or hides) that the screen is busy. */
    fun showProgress(show: Boolean)

    /** The SDK's work is done (e.g. the applicant's verification ended): the host ends the SDK. */
    fun complete()
}

fun Context.getLocalizedString(id: Int): String = getString(id)

/** The text with its HTML markup (links, bold...) applied. */
fun String.toFormattedText(context: Context): CharSequence =
    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)

object DataLockLogger {
    private val htmlDocument = Regex("^\\s*(<!doctype html|<html)", RegexOption.IGNORE_CASE)

    /** True when text is a whole HTML document (it opens with a doctype or an html tag). */
    fun isHtml(text: String): Boolean = htmlDocument.containsMatchIn(text)
}
