/*
 * Describes the task_pros_open event sent to AppMetrica, with the task id as its only parameter.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class TaskProsOpenEvent(
    taskId: Long
) : AnalyticsEvent() {
    override val name: String = "task_pros_open"
    override val params: Map<String, Any?> = mapOf("task_id" to taskId)
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
