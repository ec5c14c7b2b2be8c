/*
 * Builds the phone number screen intent for PhoneNumberRequest and null for any other request.
 */
package app.phone.navigation

import android.content.Context
import android.content.Intent
import navigation.IntentFactory
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.phoneScreen.PhoneNumberRequest
import com.zalmefen.phoneScreenImpl.android.PhoneNumberActivity

class PhoneNumberIntentFactory : IntentFactory {

    override fun createIntent(context: Context, request: NavigationRequest): Intent? = when (request) {
        is PhoneNumberRequest -> PhoneNumberActivity.createIntent(context, request)
        else -> null
    }
}
