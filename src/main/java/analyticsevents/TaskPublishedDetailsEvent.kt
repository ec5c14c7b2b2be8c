package analyticsevents

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

/**
 * The details of a task the wizard published, sent after its task_published event.
 */
class TaskPublishedDetailsEvent(
    taskId: Long,
    subcategoryCode: String,
    isSbr: Boolean
) : AnalyticsEvent() {
    override val name: String = "task_published_details"
    override val params: Map<String, Any?> = mapOf(
        "task_id" to taskId,
        "subcategory_name" to subcategoryCode,
        "is_sbr" to isSbr
    )
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
