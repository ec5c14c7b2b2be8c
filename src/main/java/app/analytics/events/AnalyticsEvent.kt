/*
 * Each event supplies a name, a parameter map and its target analytics systems.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

abstract class AnalyticsEvent {
    abstract val name: String
    abstract val params: Map<String, Any?>
    abstract val systems: List<AnalyticSystemsType>
}
