/*
 * Describes the start of task creation as an analytics event whose only listed analytics system is
 * AppMetrica, with a fixed name and four parameters taken from the constructor values.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.analytics.TaskOrigin

class CreateTaskStartEvent(
    private val origin: TaskOrigin,
    private val subcategoryCode: String,
    private val subcategoryId: Long,
    private val taskGuid: String
) : AnalyticsEvent() {

    private val eventName = "create_task_start"

    private val analyticsSystems = listOf(AnalyticSystemsType.APPMETRICA)

    override val systems: List<AnalyticSystemsType>
        get() = analyticsSystems

    override val name: String
        get() = eventName

    /**
     * The map is rebuilt on each read; origin contributes its value property, and subcategoryCode
     * is reported under the key subcategory_name.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            "origin" to origin.value,
            "subcategory_name" to subcategoryCode,
            "subcategory_id" to subcategoryId,
            "task_guid" to taskGuid
        )
}
