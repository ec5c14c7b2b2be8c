/*
 * Builds TrialActivity intents for TrialRequest navigation requests and returns null for all other
 * requests.
 */
package app.trial2

import android.content.Context
import android.content.Intent
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.trial.TrialRequest
import com.zalmefen.trialImpl.android.TrialActivity
import navigation.IntentFactory

class TrialIntentResolver : IntentFactory {

    override fun createIntent(context: Context, request: NavigationRequest): Intent? {
        // The smart cast lets the request be passed as a TrialRequest. Any other request type
        // yields null instead of an intent.
        return when (request) {
            is TrialRequest -> TrialActivity.createIntent(context, request)
            else -> null
        }
    }
}
