package app.navigation.arbitration

import android.content.Context
import android.content.Intent
import navigation.IntentFactory
import com.zalmefen.zaldeMex.ZaldeMexRequest
import com.zalmefen.zaldeMexImpl.android.ZaldeMexActivity
import com.zalmefen.navigation.requests.NavigationRequest

/**
 * Builds an intent only for ZaldeMexRequest, opening ZaldeMexActivity. Any other
 * request type gets null, so this factory produces nothing for it.
 */
class ArbitrationIntentFactory : IntentFactory {
    override fun createIntent(
        context: Context,
        navigationRequest: NavigationRequest
    ): Intent? {
        return when (navigationRequest) {
            is ZaldeMexRequest -> {
                ZaldeMexActivity.createIntent(
                    context = context,
                    request = navigationRequest
                )
            }
            else -> null
        }
    }

}
