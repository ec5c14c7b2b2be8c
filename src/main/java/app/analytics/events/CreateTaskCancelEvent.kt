/*
 * Builds the create_task_cancel analytics event for AppMetrica from the subcategory, step and task
 * identifiers. The parameter map is built once in the constructor and returned by the params
 * getter.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.utils.filterNotNullValues

class CreateTaskCancelEvent(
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

    private val eventName = "create_task_cancel"

    /**
     * stepTotal is a plain constructor parameter that is read only here and sent under the key
     * steps_total. subcategoryCode goes out as subcategory_name, and the nullable step values pass
     * with the rest through filterNotNullValues.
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
