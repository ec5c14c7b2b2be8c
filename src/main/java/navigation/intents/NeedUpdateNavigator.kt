/*
 * Turns a NeedUpdateRequest into the intent built by NeedUpdateActivity.createIntent. Every other
 * navigation request yields null, so this factory produces an intent for that one request type
 * only.
 */
package navigation.intents

import android.content.Context
import android.content.Intent
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.needUpdate.NeedUpdateRequest
import com.zalmefen.needUpdateImpl.android.NeedUpdateActivity
import navigation.IntentFactory

class NeedUpdateNavigator : IntentFactory {

    override fun createIntent(
        context: Context,
        request: NavigationRequest
    ): Intent? = when (request) {
        is NeedUpdateRequest -> NeedUpdateActivity.createIntent(context, request)
        else -> null
    }
}
