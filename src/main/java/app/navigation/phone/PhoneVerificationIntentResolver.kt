/*
 * Turns a phone verification navigation request into an intent for VerifyPhoneNumberActivity.
 */
package app.navigation.phone

import android.content.Context
import android.content.Intent
import navigation.IntentFactory
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.phoneVerificationImpl.main.android.VerifyPhoneNumberActivity

/**
 * Интент резолвер для phoneVerificationImpl
 * */
class PhoneVerificationIntentResolver : IntentFactory {

    override fun createIntent(
        context: Context,
        request: NavigationRequest
    ): Intent? {
        // Only a VerifyPhoneNumberRequest matches; the smart cast lets the request itself be
        // handed to the activity's intent builder along with the context, and any other request
        // type gets null.
        return when (request) {
            is VerifyPhoneNumberRequest -> {
                VerifyPhoneNumberActivity.createIntent(
                    context,
                    request
                )
            }
            else -> null
        }
    }
}
