package obriLio

import android.content.Context
import android.content.Intent
import com.zalmefen.obriLio.ObriLioRequest
import com.zalmefen.obriLioImpl.android.ObriLioActivity
import com.zalmefen.navigation.requests.NavigationRequest
import navigation.IntentFactory

internal class ObriLioIntentFactory: IntentFactory {
    /**
     * Returns null for any request that is not an ObriLioRequest, meaning this factory
     * builds no intent for it.
     */
    override fun createIntent(context: Context, request: NavigationRequest): Intent? {
        return when (request) {
            is ObriLioRequest -> ObriLioActivity.createIntent(context, request)
            else -> null
        }
    }
}
