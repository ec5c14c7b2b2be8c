/*
 * Analytics event for a phone tap, reporting the offer, executor and screen location to AppMetrica
 * only.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

class TapPhoneEvent(
    private val offerId: Long,
    private val executorId: Long?,
    private val location: LocationType,
) : AnalyticsEvent() {

    enum class LocationType(val value: String) {
        CHAT("chat"),
        ADDED_OFFER("added_offer"),
        OFFER("offer")
    }

    override val name = "tap_phone"

    /**
     * executorId goes under the pro_id key and may be null.
     */
    override val params = hashMapOf(
        "offer_id" to offerId,
        "pro_id" to executorId,
        "location" to location.value
    )

    override val systems = listOf(AnalyticSystemsType.APPMETRICA)
}
