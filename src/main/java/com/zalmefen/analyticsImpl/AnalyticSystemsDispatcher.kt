/*
 * Routes each analytics event to the tracker registered for every system the event lists.
 */
package com.zalmefen.analyticsImpl

import analytics.core.EventHandler
import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType
import tracking.AnalyticsBase

class AnalyticSystemsDispatcher(
    private val analyticsSystems: Map<AnalyticSystemsType, AnalyticsBase>
) : EventHandler {

    override fun handleEvent(event: AnalyticsEvent) {
        // Systems with no entry in the map are skipped silently.
        event.systems.forEach { system ->
            analyticsSystems[system]?.trackEvent(event)
        }
    }
}
