/*
 * Reports an added offer to AppMetrica as offer_added, with the offer id and whether the offer is
 * a vacancy.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class OfferAddedEvent(
    offerId: Long?,
    isVacancy: Boolean
) : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "offer_added"

    /**
     * offerId may be null and is not filtered, so in that case offer_id is sent with a null value.
     */
    private val parameters: Map<String, Any?> = mapOf(
        "offer_id" to offerId,
        "is_vacancy" to isVacancy
    )

    override val systems: List<AnalyticSystemsType> = analyticSystems

    override val name: String = eventName

    override val params: Map<String, Any?> = parameters
}
