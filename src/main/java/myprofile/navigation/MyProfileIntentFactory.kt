/*
 * Turns navigation requests into intents. A MyProfileActivityRequest gets the intent from
 * MyProfileActivity.createIntent. A SendTextRequest gets a chooser around a text/plain ACTION_SEND
 * carrying request.text, titled with a localized string resource. Any other request yields null.
 */
package myprofile.navigation

import android.content.Context
import android.content.Intent
import navigation.IntentFactory
import com.zalmefen.myProfile.MyProfileActivityRequest
import com.zalmefen.myProfileImpl.android.MyProfileActivity
import com.zalmefen.navigation.requests.NavigationRequest

class MyProfileIntentFactory : IntentFactory {
    override fun createIntent(context: Context, request: NavigationRequest): Intent? {
        // The first matching branch wins; the else branch returns null, meaning this factory
        // builds no intent for the request.
        return when (request) {
            is MyProfileActivityRequest -> {
                MyProfileActivity.createIntent(context)
            }

            // Share profile (the profile's menu) through the system's chooser, as the fragment's ShareRequest
            is com.zalmefen.myProfileImpl.navigation.SendTextRequest -> Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, request.text), context.getString(com.zalmefen.myProfileImpl.R.string.share_profile_chooser_title))

            else -> null
        }
    }
}
