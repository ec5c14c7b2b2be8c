/*
 * Describes the recommended_pros_shown event sent to AppMetrica, carrying the task id and the
 * number of the recommendations list that was shown.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class RecommendedProsShownEvent(
    private val taskId: Long,
    private val listNumber: Int
) : AnalyticsEvent() {
    override val name: String = "recommended_pros_shown"
    override val params: Map<String, Any?> = mapOf(
        "task_id" to taskId,
        "recommendations_list_number" to listNumber
    )
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
