/*
 * Defines the own_profile_open analytics event, whose only listed system is AppMetrica and which
 * carries no parameters, so params is always an empty map.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class OwnProfileOpenEvent : AnalyticsEvent() {

    private val eventName = "own_profile_open"

    private val analyticsSystems = listOf(AnalyticSystemsType.APPMETRICA)

    override val systems: List<AnalyticSystemsType>
        get() = analyticsSystems

    override val name: String
        get() = eventName

    override val params: Map<String, Any?>
        get() = emptyMap()
}
