/*
 * Describes the recommended_pro_invite event sent to AppMetrica. It ties a task to the invited
 * user, reported as pro_id, and to the number of the recommendations list the user came from.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class RecommendedProInviteEvent(
    private val taskId: Long,
    private val userId: Long,
    private val listNumber: Int
) : AnalyticsEvent() {
    override val name: String = "recommended_pro_invite"
    override val params: Map<String, Any?> = mapOf(
        "task_id" to taskId,
        "pro_id" to userId,
        "recommendations_list_number" to listNumber
    )
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
