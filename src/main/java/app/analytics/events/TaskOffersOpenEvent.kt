/*
 * Describes the task_open_offers event sent to AppMetrica; the task id is read only to build the
 * parameter map.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class TaskOffersOpenEvent(
    taskId: Long
) : AnalyticsEvent() {
    override val name: String = "task_offers_open"
    override val params: Map<String, Any?> = mapOf("task_id" to taskId)
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
