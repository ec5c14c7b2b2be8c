/*
 * An analytics event for the share tap, sent only to AppMetrica as share_task_click.
 */
package taskEvents

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

/**
 * The task card's share item was tapped.
 */
class ShareTaskClickEvent(
    private val taskId: Long
) : AnalyticsEvent() {

    override val systems: List<AnalyticSystemsType>
        get() = listOf(AnalyticSystemsType.APPMETRICA)

    override val name: String
        get() = "share_task_click"

    /**
     * The task id goes under task_id, and the map is built anew on each read.
     */
    override val params: Map<String, Any?>
        get() = mapOf("task_id" to taskId)
}
