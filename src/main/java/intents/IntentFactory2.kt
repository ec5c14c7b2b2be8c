package intents

import android.content.Context
import android.content.Intent
import com.zalmefen.navigation.requests.NavigationRequest

/**
 * The root intent factory: asks every registered feature factory for the intent of a request,
 * then the built-in cases; null when nothing opens the request.
 */
interface IntentFactory2 {
    fun createIntent(context: Context, request: NavigationRequest): Intent?
}
