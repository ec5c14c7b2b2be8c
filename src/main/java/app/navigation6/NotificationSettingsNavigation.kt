/*
 * Maps a navigation request to an intent: only a NotificationSettingsRequest gets one, which opens
 * NotificationSettingsActivity through its createIntent.
 */
package app.navigation6

import android.content.Context
import android.content.Intent
import navigation.IntentFactory
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.notificationSettings.NotificationSettingsRequest
import com.zalmefen.notificationSettingsImpl.android.NotificationSettingsActivity

class NotificationSettingsNavigation : IntentFactory {
    override fun createIntent(context: Context, request: NavigationRequest): Intent? {
        if (request is NotificationSettingsRequest) {
            return NotificationSettingsActivity.createIntent(context)
        }
        // Any other request type yields null rather than an intent.
        return null
    }
}
