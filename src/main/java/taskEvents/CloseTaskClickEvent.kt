package taskEvents

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

/**
 * The task card's menu item that closes the task was tapped.
 */
class CloseTaskClickEvent(
    private val taskId: Long
) : AnalyticsEvent() {

    override val systems: List<AnalyticSystemsType>
        get() = listOf(AnalyticSystemsType.APPMETRICA)

    override val name: String
        get() = "close_task_click"

    override val params: Map<String, Any?>
        get() = mapOf("task_id" to taskId)
}
