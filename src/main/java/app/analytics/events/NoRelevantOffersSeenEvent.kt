package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

/**
 * <b>Когда:</b>
 * Пользователь увидел в заказе возможность сообщить об отсутствии подходящих предложений<br>
 * <b>Event:</b> no_relevant_offers_seen<br>
 */
class NoRelevantOffersSeenEvent(private val taskId: Long) : AnalyticsEvent() {

    private val eventName = "no_relevant_offers_seen"

    override val name: String = eventName
    /**
     * Uses the same task_id key as no_relevant_offers_tap, so seen and tap can be matched per
     * task.
     */
    override val params: Map<String, Any?> = mapOf("task_id" to taskId)
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)

}
