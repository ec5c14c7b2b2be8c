package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

/**
 * Событие возникает при запуске процесса для выбора исполнителя
 * @param location Локация
 * @param offerId Идентификатор оффера
 * @param executorId Идентификатор исполнителя
 */
class PrinoRioIntentEvent(
    private val location: Location,
    private val offerId: Long? = null,
    private val executorId: Long
) : AnalyticsEvent() {
    override val name = "select_executor_intent"
    /**
     * executorId is sent under "pro_id". offerId defaults to null but keeps its key.
     */
    override val params = mapOf(
        "location" to location.value,
        "offer_id" to offerId,
        "pro_id" to executorId
    )
    override val systems = listOf(AnalyticSystemsType.APPMETRICA)

    /**
     * PROFILE is sent as "pro_profile". Because offerId has a default and comes before executorId,
     * callers that skip it must name executorId.
     */
    enum class Location(val value: String) {
        OFFER("offer"), CHAT("chat"), PROFILE("pro_profile")
    }
}
