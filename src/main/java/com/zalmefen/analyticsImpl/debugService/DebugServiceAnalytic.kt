package com.zalmefen.analyticsImpl.debugService

import app.analytics.events.AnalyticsEvent
import app.prefs.SettingsStore
import com.zalmefen.analyticsImpl.debugService.interactors.SendEvent
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DebugServiceAnalytic(
    private val appPreference: SettingsStore,
    private val sendEvent: SendEvent,
) {

    @OptIn(DelicateCoroutinesApi::class)
    fun sendEvent(
        event: AnalyticsEvent,
        params: Map<String, Any>
    ) {
        // Fire-and-forget: GlobalScope is tied to no lifecycle, so this returns at once and the
        // SendEvent result is discarded. Nothing is sent while no debug service is set.
        GlobalScope.launch {
            sendEvent.execute(
                url = appPreference.cover ?: return@launch,
                applicationId = appPreference.source ?: return@launch,
                name = event.name,
                properties = params
            )
        }
    }

    companion object
}
