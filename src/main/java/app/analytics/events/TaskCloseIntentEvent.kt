/*
 * Defines the task_close_intent analytics event for AppMetrica only, with one parameter, task_id,
 * taken from the constructor and rebuilt on each read.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class TaskCloseIntentEvent(private val taskId: Long) : AnalyticsEvent() {

    private val eventName = "task_close_intent"

    private val analyticsSystems = listOf(AnalyticSystemsType.APPMETRICA)

    override val systems: List<AnalyticSystemsType>
        get() = analyticsSystems

    override val name: String
        get() = eventName

    override val params: Map<String, Any?>
        get() = mapOf("task_id" to taskId)
}
