/*
 * Reports that offers on a task were paused, sent to AppMetrica as offers_paused with the task id
 * and a free-text reason.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class OffersPausedEvent(
    private val taskId: Long,
    private val reason: String
) : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "offers_paused"

    /**
     * reason is passed on exactly as given, with no filtering or mapping.
     */
    private val parameters: Map<String, Any?> = mapOf(
        "task_id" to taskId,
        "reason" to reason
    )

    override val systems: List<AnalyticSystemsType> = analyticSystems

    override val name: String = eventName

    override val params: Map<String, Any?> = parameters
}
