/*
 * Turns navigation requests into Android intents. Restart, logout and start-from-push launcher
 * requests each get an intent from LauncherActivity.createIntent with the same context and
 * request. Any other request gets null, so this resolver builds intents only for those three.
 */
package app.navigation.launcher

import android.content.Context
import android.content.Intent
import com.zalmefen.launcher.LauncherRequest
import com.zalmefen.launcherImpl.android.LauncherActivity
import com.zalmefen.navigation.requests.NavigationRequest
import navigation.IntentFactory

class LauncherIntentResolver : IntentFactory {

    override fun createIntent(context: Context, request: NavigationRequest): Intent? = when (request) {
        is LauncherRequest.RestartRequest -> LauncherActivity.createIntent(
            context = context,
            request = request
        )

        is LauncherRequest.LogoutRequest -> LauncherActivity.createIntent(
            context = context,
            request = request
        )

        is LauncherRequest.StartFromPushRequest -> LauncherActivity.createIntent(
            context = context,
            request = request
        )

        else -> null
    }
}
