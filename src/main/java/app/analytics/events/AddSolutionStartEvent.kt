/*
 * Builds the add_solution_start analytics event, with a fixed name, a parameter map filled once
 * from the constructor values, and APPMETRICA as the sole target.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.analytics.AnalyticsBoolean
import com.zalmefen.analytics.RecomTaskType

class AddSolutionStartEvent(
    private val taskId: Long,
    private val solutionUuid: String,
    private val isOpenedFromRecommendations: Boolean,
    private val recommendationType: RecomTaskType?,
    private val previousTaskId: Long?
) : AnalyticsEvent() {

    private val eventName: String = "add_solution_start"

    override val name: String = eventName
    /**
     * solution_temp_id is the uuid's String.hashCode, an Int that can be negative; for example,
     * the uuid "ab" gives 97*31+98 = 3105. If recom_type or prev_task_id is null, its key stays in
     * the map with a null value.
     */
    override val params: Map<String, Any?> = mapOf(
        "task_id" to taskId,
        "solution_uuid" to solutionUuid,
        "solution_temp_id" to solutionUuid.hashCode(),
        "task_from_recom" to AnalyticsBoolean.fromBoolean(isOpenedFromRecommendations).value,
        "recom_type" to recommendationType?.value,
        "prev_task_id" to previousTaskId
    )
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
