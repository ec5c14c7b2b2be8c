package navigation

import android.content.Context
import android.content.Intent
import com.zalmefen.navigation.requests.NavigationRequest

/**
 * A feature's activities: the intent that opens the screen of a request, or null when the request
 * is not this feature's. Registered with the root intent factory at start.
 */
interface IntentFactory {
    fun createIntent(context: Context, request: NavigationRequest): Intent?
}
