/*
 * Builds the create_task_intent event, whose only parameter, task_id, is fixed at construction;
 * APPMETRICA is the sole target.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class CreateTaskIntentEvent(
    private val taskId: Long
) : AnalyticsEvent() {

    private val eventName: String = "create_task_intent"

    override val name: String = eventName
    override val params: Map<String, Any?> = mapOf("task_id" to taskId)
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
