/*
 * Turns a SoltaZoRequest into the suggestions Activity's Intent by delegating to
 * SoltaZoActivity.createIntent.
 */
package app.createtask

import android.content.Context
import android.content.Intent
import com.zalmefen.createTaskImpl.suggests.android.SoltaZoActivity
import com.zalmefen.createTaskImpl.suggests.navigation.SoltaZoRequest
import com.zalmefen.navigation.requests.NavigationRequest
import navigation.IntentFactory

/**
 * Intent factory for the task suggestions screen (the start pages' placeholder field).
 */
class SoltaZoNavigator : IntentFactory {
    /**
     * Any other NavigationRequest type gets null, so this factory builds no Intent for it.
     */
    override fun createIntent(context: Context, request: NavigationRequest): Intent? =
        when (request) {
            is SoltaZoRequest -> SoltaZoActivity.createIntent(context, request)
            else -> null
        }
}
