/*
 * Builds the task_view_from_similar_tasks event, which links the user, the task they came from and
 * the similar task they opened, and sends it only to APPMETRICA.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

/**
 * <b>Когда:</b>
 * При открытии похожей задачи<br>
 *
 * <b>Event:</b> task_view_from_similar_tasks<br>
 */
class TaskViewFromSimilarEvent(
    private val userId: Long,
    private val sourceTaskId: Long,
    private val similarTaskId: Long
) : AnalyticsEvent() {

    private val eventName: String = "task_view_from_similar_tasks"

    override val name: String = eventName

    /**
     * The opened similar task is reported as task_id, and the task it came from as source_task_id.
     */
    override val params: Map<String, Any?> = mapOf(
        "user_id" to userId,
        "source_task_id" to sourceTaskId,
        "task_id" to similarTaskId
    )

    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
