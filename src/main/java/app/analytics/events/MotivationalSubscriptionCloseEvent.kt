/*
 * Builds the motivational_unit_subscription_close event, which has no parameters and goes only to
 * APPMETRICA; it is a class, so each construction gives a separate instance.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class MotivationalSubscriptionCloseEvent : AnalyticsEvent() {

    private val eventName: String = "motivational_unit_subscription_close"

    override val name: String = eventName
    override val params: Map<String, Any?> = mapOf()
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
