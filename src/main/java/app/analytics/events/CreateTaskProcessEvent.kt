/*
 * Reports progress through a create-task step to AppMetrica as create_task_process. It carries the
 * subcategory, the step position, the task, error text and whether the step was skipped.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.utils.filterNotNullValues

class CreateTaskProcessEvent(
    private val subcategoryCode: String,
    private val subcategoryId: Long,
    private val stepName: String,
    private val stepNumber: Long? = null,
    private val stepTotal: Int? = null,
    private val taskGuid: String,
    private val errorMessage: String,
    private val wasSkipped: Boolean? = null
) : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "create_task_process"

    /**
     * errorMessage has no default and must always be given. was_skipped, step_number and
     * steps_total default to null, and the whole map goes through filterNotNullValues. Unlike in
     * the cancel and screen-open events, stepTotal is kept here as a property.
     */
    private val parameters: Map<String, Any?> = mapOf(
        "subcategory_name" to subcategoryCode,
        "subcategory_id" to subcategoryId,
        "step_name" to stepName,
        "was_skipped" to wasSkipped,
        "step_number" to stepNumber,
        "steps_total" to stepTotal,
        "task_guid" to taskGuid,
        "error_message" to errorMessage
    ).filterNotNullValues()

    override val systems: List<AnalyticSystemsType> get() = analyticSystems

    override val name: String get() = eventName

    override val params: Map<String, Any?> get() = parameters
}
