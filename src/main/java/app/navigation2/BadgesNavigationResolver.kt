package app.navigation2

import android.content.Context
import android.content.Intent
import intents.IntentFactory
import com.zalmefen.allBadges.AllBadgesRequest
import com.zalmefen.allBadgesImpl.android.AllBadgesActivity
import com.zalmefen.navigation.requests.NavigationRequest

/**
 * Only AllBadgesRequest.Instance maps to an intent; every other request yields null.
 */
class BadgesNavigationResolver : IntentFactory {
    override fun createIntent(context: Context, request: NavigationRequest): Intent? {
        return when (request) {
            AllBadgesRequest.Instance -> AllBadgesActivity.createIntent(context)
            else -> null
        }
    }
}
