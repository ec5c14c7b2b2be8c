/*
 * Reports that offers on a task were resumed, sent to AppMetrica as offers_resumed. It mirrors
 * OffersPausedEvent but carries no reason.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class OffersResumedEvent(
    private val taskId: Long
) : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "offers_resumed"

    /**
     * task_id is a non-null Long, so this map always has exactly one entry.
     */
    private val parameters: Map<String, Any?> = mapOf(
        "task_id" to taskId
    )

    override val systems: List<AnalyticSystemsType>
        get() = analyticSystems

    override val name: String
        get() = eventName

    override val params: Map<String, Any?>
        get() = parameters
}
