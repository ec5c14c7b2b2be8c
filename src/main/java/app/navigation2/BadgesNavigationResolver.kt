/*
 * Maps a navigation request to an Android intent for the badges screen, returning null when the
 * request is not one this resolver handles.
 */
package app.navigation2

import android.content.Context
import android.content.Intent
import navigation.IntentFactory
import com.zalmefen.allBadges.AllBadgesRequest
import com.zalmefen.allBadgesImpl.android.AllBadgesActivity
import com.zalmefen.navigation.requests.NavigationRequest

/**
 * Only AllBadgesRequest maps to an intent; every other request yields null.
 */
class BadgesNavigationResolver : IntentFactory {
    override fun createIntent(context: Context, request: NavigationRequest): Intent? {
        return when (request) {
            // This branch has no `is`, so the request is matched by equality with the single
            // AllBadgesRequest value.
            AllBadgesRequest -> AllBadgesActivity.createIntent(context)
            else -> null
        }
    }
}
