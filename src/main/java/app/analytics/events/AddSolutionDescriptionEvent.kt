/*
 * Describes the add_solution_description event sent to AppMetrica, with task, solution and
 * recommendation context. Null inputs such as a missing error message, recommendation type or
 * previous task id stay in the map as null values.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.analytics.AnalyticsBoolean
import com.zalmefen.analytics.RecomTaskType

class AddSolutionDescriptionEvent(
    private val taskId: Long,
    private val errorMessage: String?,
    private val solutionUuid: String,
    private val isOpenedFromRecommendations: Boolean,
    private val recommendationType: RecomTaskType?,
    private val previousTaskId: Long?
) : AnalyticsEvent() {
    override val name: String = "add_solution_description"
    override val params: Map<String, Any?> = mapOf(
        "task_id" to taskId,
        "solution_uuid" to solutionUuid,
        "solution_temp_id" to solutionUuid.hashCode(),
        "task_from_recom" to AnalyticsBoolean.fromBoolean(isOpenedFromRecommendations).value,
        "recom_type" to recommendationType?.value,
        "prev_task_id" to previousTaskId,
        "error_message" to errorMessage
    )
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
