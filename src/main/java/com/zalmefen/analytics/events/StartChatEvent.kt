/*
 * Analytics event for starting a chat from an offer, sent only to AppMetrica.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

class StartChatEvent(private val offerId: Long,
                     private val executorId: Long?,
                     private val location: LocationType) : AnalyticsEvent() {

    override val name: String = "start_chat"

    /**
     * The executor goes under "pro_id", as in PrinoRioIntentEvent. A null executorId stays in the
     * map as a null value.
     */
    override val params: Map<String, Any?> = mapOf(
            "offer_id" to offerId,
            "pro_id" to executorId,
            "location" to location.value
    )

    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)

    enum class LocationType(val value: String) {
        OFFER("offer"), ADDED_OFFER("added_offer")
    }
}
