/*
 * An IntentFactory that turns an IxtaRoRequest into the intent built by
 * IxtaRoActivity.createIntent; only the request's type is checked, and none of its contents are
 * passed into the intent.
 */
package app.navigation5

import android.content.Context
import android.content.Intent
import navigation.IntentFactory
import com.zalmefen.ixtaRo.IxtaRoRequest
import com.zalmefen.ixtaRoImpl.android.IxtaRoActivity
import com.zalmefen.navigation.requests.NavigationRequest

class IxtaRoIntentResolver : IntentFactory {
    override fun createIntent(context: Context, request: NavigationRequest): Intent? {
        // Only an IxtaRoRequest yields an intent; every other request returns null.
        return when (request) {
            is IxtaRoRequest -> IxtaRoActivity.createIntent(context)
            else -> null
        }
    }
}
