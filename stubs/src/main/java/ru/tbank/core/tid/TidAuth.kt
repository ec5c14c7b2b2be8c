// Stand-in for T-Bank ID's sign-in client (ru.tbank.core.tid.TidAuth): the T-Bank app is not installed here, sign-in comes back cancelled.
package ru.tbank.core.tid

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.IOException

/**
 * Signs in through the T-Bank app. There is no T-Bank app or server in this build: the app counts as
 * not installed, and the sign-in intent leads straight back to callbackUrl with the status
 * "cancelled_by_user" (tests may set [testStatus] to have another status reported).
 */
class TidAuth(
    private val context: Context,
    private val clientId: String,
    private val redirectUri: String,
) {
    /** Whether the T-Bank app is there to sign in with (never here, unless a test sets testAppInstalled). */
    fun isTidAppInstalled(): Boolean = testAppInstalled

    /** The intent that starts sign-in; it returns to callbackUrl with the outcome's status. */
    fun createTidAuthIntent(callbackUrl: Uri): Intent {
        val status = testStatus ?: TidStatusCode.CANCELLED_BY_USER
        val back = callbackUrl.buildUpon()
            .appendQueryParameter(KEY_STATUS, status.value)
            .appendQueryParameter(KEY_CLIENT_ID, clientId)
            .build()
        return Intent(Intent.ACTION_VIEW, back).setPackage(context.packageName)
    }

    /** The status a callback URI carries, or null when it carries none. */
    fun getStatusCode(data: Uri): TidStatusCode? {
        val value = data.getQueryParameter(KEY_STATUS) ?: return null
        return TidStatusCode.values().firstOrNull { it.value == value } ?: TidStatusCode.UNKNOWN_ERROR
    }

    /** The token exchange for a successful callback; with no T-Bank server, running it throws. */
    fun getTidTokenPayload(data: Uri): TidCall<TidTokenPayload> = TidCall {
        throw IOException("T-Bank ID server is not reachable (redirect $redirectUri)")
    }

    /** A request to T-Bank ID; getResponse() runs it on the calling thread. */
    class TidCall<T> internal constructor(private val run: () -> T) {
        @Throws(IOException::class)
        fun getResponse(): T = run()
    }

    /** The tokens T-Bank ID gives for a sign-in. */
    class TidTokenPayload(val accessToken: String, val refreshToken: String?, val idToken: String?)

    companion object {
        private const val KEY_STATUS = "auth_status_code"
        private const val KEY_CLIENT_ID = "client_id"

        /** For tests only: reports the T-Bank app as installed. */
        @JvmStatic
        var testAppInstalled: Boolean = false

        /** For tests only: the status sign-in comes back with; null (the default) means cancelled. */
        @JvmStatic
        var testStatus: TidStatusCode? = null
    }
}
