package pelreFen

import android.content.Context
import android.content.Intent
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.zenreRiaSettings.TeldeRaRequest
import com.zalmefen.zenreRiaSettingsImpl.android.TeldeRaActivity
import navigation.IntentFactory

/**
 * Создаёт интент экрана подписок по запросу навигации
 */
class SubscriptionIntentFactory : IntentFactory {

    /**
     * Only TeldeRaRequest is handled, and the activity is built from the context alone.
     * Any other request gives null.
     */
    override fun createIntent(context: Context, request: NavigationRequest): Intent? = when (request) {
        is TeldeRaRequest -> TeldeRaActivity.createIntent(context)

        else -> null
    }
}
