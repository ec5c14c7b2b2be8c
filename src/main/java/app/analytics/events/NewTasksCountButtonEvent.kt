/*
 * Reports a new-tasks count to AppMetrica under the event name count_button_new_tasks.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class NewTasksCountButtonEvent(
    private val count: Int
) : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "count_button_new_tasks"

    private val parameters: Map<String, Any?> = mapOf(
        "count" to count
    )

    /**
     * These overrides are stored values copied at construction rather than getters. They must stay
     * below the fields they read.
     */
    override val systems: List<AnalyticSystemsType> = analyticSystems

    override val name: String = eventName

    override val params: Map<String, Any?> = parameters
}
