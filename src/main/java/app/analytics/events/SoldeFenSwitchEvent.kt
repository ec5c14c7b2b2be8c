/*
 * Reports a change of the task list switcher to AppMetrica under the name
 * switcher_recommended_tasks_change.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.analytics.TaskListType

class SoldeFenSwitchEvent(
    private val taskListType: TaskListType

) : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "switcher_recommended_tasks_change"

    /**
     * The chosen TaskListType is sent as its nameValue property under the key type.
     */
    private val parameters: Map<String, Any?> = mapOf("type" to taskListType.nameValue)

    override val systems: List<AnalyticSystemsType> = analyticSystems

    override val name: String = eventName

    override val params: Map<String, Any?> = parameters
}
