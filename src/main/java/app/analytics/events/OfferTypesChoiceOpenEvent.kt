/*
 * Reports that the offer types choice was opened, sent to AppMetrica as offer_types_choice_open
 * with an empty parameter map.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class OfferTypesChoiceOpenEvent : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "offer_types_choice_open"

    private val parameters: Map<String, Any?> = emptyMap()

    /**
     * These stored overrides read the fields above, so those fields must stay declared first.
     */
    override val systems: List<AnalyticSystemsType> = analyticSystems

    override val name: String = eventName

    override val params: Map<String, Any?> = parameters
}
