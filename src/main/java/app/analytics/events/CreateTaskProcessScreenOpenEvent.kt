/*
 * Reports that a create-task step screen was opened, sent to AppMetrica as
 * create_task_process_screen_open. It takes the same inputs and builds the same keys as
 * CreateTaskCancelEvent.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.utils.filterNotNullValues

class CreateTaskProcessScreenOpenEvent(
    private val subcategoryCode: String,
    private val subcategoryId: Long,
    private val stepName: String,
    private val stepNumber: Long? = null,
    stepTotal: Int? = null,
    private val taskGuid: String
) : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "create_task_process_screen_open"

    /**
     * subcategoryCode is sent as subcategory_name. stepNumber is a Long while stepTotal is an Int,
     * and both default to null before filterNotNullValues is applied.
     */
    private val parameters: Map<String, Any?> = mapOf(
        "subcategory_name" to subcategoryCode,
        "subcategory_id" to subcategoryId,
        "step_name" to stepName,
        "step_number" to stepNumber,
        "steps_total" to stepTotal,
        "task_guid" to taskGuid
    ).filterNotNullValues()

    override val systems: List<AnalyticSystemsType> get() = analyticSystems

    override val name: String get() = eventName

    override val params: Map<String, Any?> get() = parameters
}
