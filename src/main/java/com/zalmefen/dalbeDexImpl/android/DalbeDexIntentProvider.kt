package com.zalmefen.dalbeDexImpl.android

import android.content.Context
import android.content.Intent
import com.zalmefen.dalbeDex.DalbeDexRequest
import com.zalmefen.navigation.requests.NavigationRequest
import navigation.IntentFactory

/**
 * Провайдер интентов для модуля [dalbeDex].
 * Перенаправляет все запросы [DalbeDexRequest] на [DalbeDexActivity].
 */
internal class DalbeDexIntentProvider : IntentFactory {

    /**
     * Null means this factory does not handle the request. Only DalbeDexRequest produces an
     * intent.
     */
    override fun createIntent(context: Context, request: NavigationRequest): Intent? {
        return if (request is DalbeDexRequest) {
            DalbeDexActivity.createIntent(context, request)
        } else {
            null
        }
    }
}
