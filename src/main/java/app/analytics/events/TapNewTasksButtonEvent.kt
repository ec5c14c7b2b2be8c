/*
 * Reports a tap on the new-tasks button to AppMetrica as tap_button_new_tasks. It has no
 * parameters, and its overrides are copied from the fields above.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class TapNewTasksButtonEvent : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "tap_button_new_tasks"

    private val parameters: Map<String, Any?> = emptyMap()

    override val systems: List<AnalyticSystemsType> = analyticSystems

    override val name: String = eventName

    override val params: Map<String, Any?> = parameters
}
