package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

/**
 * Событие возникает при успешном выборе исполнителя
 * @param location Локация
 * @param offerId Идентификатор оффера
 * @param userId Идентификатор пользователя
 */
class PrinoRioSuccessEvent(
    private val location: Location,
    private val offerId: Long,
    private val userId: Long
) : AnalyticsEvent() {
    override val name = "select_executor_success"
    /**
     * userId is sent under "executor_id", while PrinoRioIntentEvent sends the executor as
     * "pro_id".
     */
    override val params = mapOf(
        "location" to location.value,
        "offer_id" to offerId,
        "executor_id" to userId
    )
    override val systems = listOf(AnalyticSystemsType.APPMETRICA)

    /**
     * PROFILE is sent as "pro_profile", the same as in PrinoRioIntentEvent.Location.
     */
    enum class Location(val value: String) {
        CHAT("chat"), OFFER("offer"), PROFILE("pro_profile")
    }
}
