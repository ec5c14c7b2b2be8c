/*
 * Builds the share_task event, whose single task_id parameter is set at construction, and reports
 * it only to APPMETRICA.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class ShareTaskEvent(
    private val taskId: Long
) : AnalyticsEvent() {

    private val eventName: String = "share_task"

    override val name: String = eventName
    override val params: Map<String, Any?> = mapOf("task_id" to taskId)
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
