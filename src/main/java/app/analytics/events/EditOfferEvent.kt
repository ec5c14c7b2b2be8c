/*
 * Defines the edit_offer analytics event for AppMetrica only.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class EditOfferEvent(private val offerId: Long) : AnalyticsEvent() {

    private val eventName = "edit_offer"

    private val analyticsSystems = listOf(AnalyticSystemsType.APPMETRICA)

    override val systems: List<AnalyticSystemsType>
        get() = analyticsSystems

    override val name: String
        get() = eventName

    /**
     * The single parameter, offer_id, holds the offer id passed to the constructor and is rebuilt
     * on each read.
     */
    override val params: Map<String, Any?>
        get() = mapOf("offer_id" to offerId)
}
