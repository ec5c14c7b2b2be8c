/*
 * Maps profile navigation requests to activity intents. Each of the three request types is turned
 * into an Intent by its own activity's createIntent, and any other request yields null.
 */
package profilenav

import android.content.Context
import android.content.Intent
import navigationintents.IntentFactory
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.userProfileRedesignImpl.aboutScore.android.AboutScoreActivity
import com.zalmefen.userProfileRedesignImpl.navigation.AboutScoreRequest
import com.zalmefen.userProfileRedesignImpl.navigation.UserBadgesRequest
import com.zalmefen.userProfileRedesignImpl.navigation.BriraTroRequest
import com.zalmefen.userProfileRedesignImpl.userBadges.android.UserBadgesActivity
import com.zalmefen.userProfileRedesignImpl.briraTro.android.BriraTroActivity

/**
 * Содержит реализации и связи актив с каждым из request по сценариям навигации из модуля profile.
 */
class RequestIntentResolver : IntentFactory {

    /**
     * Null means this factory has no activity for the given request.
     */
    override fun resolve(
        context: Context,
        request: NavigationRequest
    ): Intent? = when (request) {
        is BriraTroRequest -> BriraTroActivity.createIntent(context, request)
        is UserBadgesRequest -> UserBadgesActivity.createIntent(context, request)
        is AboutScoreRequest -> AboutScoreActivity.createIntent(context, request)
        else -> null
    }
}
