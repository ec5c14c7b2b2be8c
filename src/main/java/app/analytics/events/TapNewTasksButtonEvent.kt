package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class TapNewTasksButtonEvent : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "tap_button_new_tasks"

    /**
     * No parameters, unlike NewTasksCountButtonEvent, which carries a count.
     */
    private val parameters: Map<String, Any?> = emptyMap()

    override fun getSystems(): List<AnalyticSystemsType> = analyticSystems

    override fun getName(): String = eventName

    override fun getParams(): Map<String, Any?> = parameters
}
