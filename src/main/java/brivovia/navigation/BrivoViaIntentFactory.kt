package brivovia.navigation

import android.content.Context
import android.content.Intent
import navigation.IntentFactory
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.main.android.ComposeIxsaRaActivity
import com.zalmefen.navigation.requests.NavigationRequest

class BrivoViaIntentFactory : IntentFactory {
    /**
     * Handles only IxsaRaRequest; any other request returns null, meaning this factory
     * does not build an intent for it.
     */
    override fun createIntent(context: Context, request: NavigationRequest): Intent? {
        return when (request) {
            is IxsaRaRequest -> ComposeIxsaRaActivity.createIntent(
                context,
                request
            )
            else -> null
        }
    }
}
