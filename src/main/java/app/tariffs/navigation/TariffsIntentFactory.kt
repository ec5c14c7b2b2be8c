/*
 * Turns navigation requests into intents for the tariffs activity. Any request that is not a
 * TariffsRequest yields null and is not handled here.
 */
package app.tariffs.navigation

import android.content.Context
import android.content.Intent
import navigation.IntentFactory
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.tariffs.TariffsRequest
import com.zalmefen.tariffsImpl.android.TariffsActivity

internal class TariffsIntentFactory : IntentFactory {
    override fun createIntent(context: Context, request: NavigationRequest): Intent? {
        if (request !is TariffsRequest) return null

        return TariffsActivity.createIntent(context, request)
    }
}
