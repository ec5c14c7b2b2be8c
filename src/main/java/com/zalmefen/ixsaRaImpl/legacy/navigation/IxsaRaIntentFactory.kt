package com.zalmefen.ixsaRaImpl.legacy.navigation

import android.content.Context
import android.content.Intent
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.legacy.android.IxsaRaActivity
import com.zalmefen.navigation.requests.NavigationRequest
import navigation.IntentFactory

/**
 * Maps the wizard's request (IxsaRaRequest, sent by the task-creation pages) to the legacy wizard
 * activity, which reads it back with lazyActivityRequest. Any other request returns null.
 */
class IxsaRaIntentFactory : IntentFactory {
    override fun createIntent(context: Context, request: NavigationRequest): Intent? {
        return when (request) {
            is IxsaRaRequest -> Intent(context, IxsaRaActivity::class.java).apply { putActivityRequest(request) }
            else -> null
        }
    }
}
