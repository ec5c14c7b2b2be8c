/*
 * Reports the opening of notifications to AppMetrica as notifications_open; the caller supplies no
 * inputs.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class NotificationsOpenEvent : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "notifications_open"

    /**
     * location is always the fixed string job_offer_banner, whichever caller creates the event.
     */
    private val parameters: Map<String, Any?> = mapOf(
        "location" to "job_offer_banner"
    )

    override val systems: List<AnalyticSystemsType> = analyticSystems

    override val name: String = eventName

    override val params: Map<String, Any?> = parameters
}
