/*
 * Turns navigation requests into Android intents: a when on the request's runtime type picks the
 * DrareRia list, create or EvlaVan activity and delegates to that activity's createIntent.
 */
package app.drareria.navigation

import android.content.Context
import android.content.Intent

import navigation.IntentFactory

import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.drareRia.CreateWelroBexRequest
import com.zalmefen.drareRia.EvlaVanRequest
import com.zalmefen.drareRia.DrareRiaRequest
import com.zalmefen.drareRiaImpl.create.android.CreateDrareRiaActivity
import com.zalmefen.drareRiaImpl.edit.android.EvlaVanActivity
import com.zalmefen.drareRiaImpl.list.android.DrareRiaActivity

class DrareRiaNavigator : IntentFactory {
    /**
     * Any other request type yields null, and the create branch passes only the context, not the
     * request.
     */
    override fun createIntent(context: Context, request: NavigationRequest): Intent? = when (request) {
        is DrareRiaRequest -> DrareRiaActivity.createIntent(context, request)
        is CreateWelroBexRequest -> CreateDrareRiaActivity.createIntent(context)
        is EvlaVanRequest -> EvlaVanActivity.createIntent(context, request)
        else -> null
    }
}
