/*
 * Hosts the verification screen as an activity. createIntent stores a VerificationRequest in the
 * launching Intent, and onCreate reads it back through the request delegate and passes it, with
 * the activity, to the Compose VerificationScreen.
 */
package com.zalmefen.verificationImpl.main.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.verificationSimplified.VerificationRequest
import verification.screen.VerificationScreen

class VerificationActivity: BaseActivity() {

    private inline fun getRequest() = requestDelegate
    /**
     * The request is read through lazyActivityRequest, and getRequest is first called inside the
     * setContent lambda.
     */
    private val requestDelegate by lazyActivityRequest<VerificationRequest>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
        setContent {
            VerificationScreen(this, getRequest())
        }
        setWhiteStatusBar()
    }

    companion object {
        /**
         * Use this to start the activity, so that the request is stored with putActivityRequest,
         * the counterpart of the lazyActivityRequest reader.
         */
        fun createIntent(context: Context, request: VerificationRequest): Intent {
            return Intent(context, VerificationActivity::class.java).apply {
                putActivityRequest(request)
            }
        }
    }
}
