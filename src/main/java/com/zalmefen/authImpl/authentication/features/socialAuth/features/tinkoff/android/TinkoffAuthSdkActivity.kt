/*
 * Activity that starts the TID SDK sign-in as soon as it is created and turns the redirect it
 * later receives into an activity result. onCreate builds the TidAuth client, stores it in auth
 * and launches the SDK intent with a URI built from the scheme and authority string resources.
 * Redirects that arrive through onNewIntent go to handleRedirect. That method reads the status
 * code from the URI. On success it fetches the token payload on the IO dispatcher and finishes
 * with a TinkoffLoginResult. Any other status, and any exception during the fetch, ends with
 * RESULT_CANCELED.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.tinkoff.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.zalmefen.android.base.BaseActivity
import com.zalmefen.authImpl.authentication.features.socialAuth.features.tinkoff.navigation.TinkoffLoginResult

import navigation.cancel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.tbank.core.tid.TidAuth
import ru.tbank.core.tid.TidStatusCode

import tinkoff.R

class TinkoffAuthSdkActivity : BaseActivity() {

    /**
     * Set in onCreate and read by handleRedirect, which relies on onCreate having already run.
     */
    private lateinit var auth: TidAuth

    override fun shouldWrapEdgeToEdgeContent(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val tidAuth = TidAuth(
            this,
            "TID_CLIENT_ID",
            "mobile://tinkoff.example",
        )
        auth = tidAuth

        startActivity(
            tidAuth.createTidAuthIntent(
                Uri.Builder()
                    .scheme(resources.getString(R.string.tinkoffAuthScheme))
                    .authority(resources.getString(R.string.tinkoffAuthAuthority))
                    .build()
            )
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Intents without a data URI are ignored and leave the activity open.
        val data = intent.data ?: return
        handleRedirect(data)
    }

    private fun handleRedirect(uri: Uri) {
        val statusCode = auth.getStatusCode(uri)

        when (statusCode) {
            // The token exchange runs off the main thread because getResponse is a blocking call
            // on the SDK payload.
            TidStatusCode.SUCCESS -> launch(Dispatchers.IO) {
                try {
                    val codeResponse = auth.getTidTokenPayload(uri).getResponse()
                    val token = codeResponse.accessToken

                    finish(
                        resultCode = Activity.RESULT_OK,
                        result = TinkoffLoginResult(token),
                    )
                } catch (e: Exception) {
                    // A failed token exchange ends the same way as a cancelled login, so the
                    // caller never sees the error.
                    cancelLogin()
                }
            }

            // A user cancellation and an unknown status both finish with RESULT_CANCELED, because
            // failLogin and cancelLogin have identical bodies.
            TidStatusCode.CANCELLED_BY_USER -> {
                failLogin()
            }

            else -> {
                cancelLogin()
            }
        }
    }

    private fun cancelLogin() {
        cancel(Activity.RESULT_CANCELED)
    }

    private fun failLogin() {
        cancel(Activity.RESULT_CANCELED)
    }

    companion object {

        /**
         * Returns an explicit intent with no extras; all sign-in parameters are fixed inside
         * onCreate.
         */
        fun createIntent(
            context: Context,
        ): Intent {
            return Intent(context, TinkoffAuthSdkActivity::class.java)
        }
    }
}
