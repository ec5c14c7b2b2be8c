package com.zalmefen.platform.referrer

import android.content.Context
import app.auth.token.TokenStorage
import com.android.installreferrer.api.InstallReferrerClient
import com.zalmefen.utils.DataStoreLogger
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

class GetInstallReferrerImpl(private val context: Context) : TokenStorage {

    private val prefs = GetInstallReferrerPrefs(context)

    private suspend fun requestReferrer(): String? {
        // suspendCoroutine cannot be cancelled, so the caller waits until one listener callback
        // resumes it.
        return suspendCoroutine { continuation ->
            // set once the continuation has been resumed, so it is resumed only once
            val refFlag = Ref.BooleanRef()
            val client = InstallReferrerClient.newBuilder(context).build()
            client.startConnection(InstallReferrerListener(refFlag, client, continuation))
        }
    }

    /**
     * Adds the token to the stored set so loadToken later returns null for it; a null token is not stored.
     */
    override suspend fun saveToken(token: String?) {
        if (token == null) return
        val set = prefs.tokens.toMutableSet()
        set.add(token)
        prefs.tokens = set
    }

    /**
     * Returns null for a missing or blank referrer, or a token already saved.
     */
    override suspend fun loadToken(): String? {
        val url = requestReferrer()
        DataStoreLogger.logWithTag(this, "GetInstallReferrer, referrer url $url", "GetInstallReferrer")

        return if (url.isNullOrBlank()) {
            null
        } else {
            // "utm_source=x&af_ad=abc" gives "abc"; no af_ad gives null; duplicate keys keep the
            // last value.
            val token = url.split("&").map { it.split("=") }.associate { it.first() to it.last() }["af_ad"]
            DataStoreLogger.logWithTag(this, "GetInstallReferrer, token $token", "GetInstallReferrer")

            // вдруг токен уже пришел
            if (prefs.tokens.contains(token)) {
                DataStoreLogger.log(this, "token was already sent")
                null
            } else {
                token
            }
        }
    }
}
