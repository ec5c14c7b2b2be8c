/*
 * Defines a base for analytics sinks: each subclass implements trackEvent and may call the
 * protected console and analytics logging helpers with the event and either a tag or a system
 * type.
 */
package tracking

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.analyticsImpl.debugService.DebugServiceAnalytic

abstract class AnalyticsBase(private val debugServiceAnalytic: DebugServiceAnalytic) {

    abstract fun trackEvent(event: AnalyticsEvent)

    protected fun logToConsole(event: AnalyticsEvent, tagForConsole: String) {
    }

    protected fun logToAnalytics(
        event: AnalyticsEvent,
        analyticSystemsType: AnalyticSystemsType
    ) {
    }

}
