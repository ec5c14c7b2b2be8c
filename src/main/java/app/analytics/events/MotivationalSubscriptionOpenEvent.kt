/*
 * Builds the motivational_unit_subscription_open event, the counterpart of the close event, with
 * an empty parameter map and only APPMETRICA as target.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class MotivationalSubscriptionOpenEvent : AnalyticsEvent() {

    private val eventName: String = "motivational_unit_subscription_open"

    override val name: String = eventName
    override val params: Map<String, Any?> = mapOf()
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
