/*
 * Describes the task_closed event sent to AppMetrica, carrying the task id and the caller-given
 * reason string.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

internal class TaskClosedEvent(
    private val taskId: Long,
    private val reason: String
) : AnalyticsEvent() {
    override val name: String = "task_closed"
    override val params: Map<String, Any?> = mapOf(
        "task_id" to taskId,
        "reason" to reason
    )
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
