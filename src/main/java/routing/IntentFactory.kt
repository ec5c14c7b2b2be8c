package routing

import android.content.Context
import android.content.Intent
import com.zalmefen.navigation.requests.NavigationRequest

/** Builds the intent of one feature's screens; null when the request is not one of its own. */
interface IntentFactory {
    fun createIntent(context: Context, request: NavigationRequest): Intent?
}
