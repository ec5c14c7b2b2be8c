/*
 * Builds the parameterless show_button_new_tasks event, reported only to APPMETRICA; the class
 * name and the event name put the words in a different order.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class ShowNewTasksButtonEvent : AnalyticsEvent() {

    private val eventName: String = "show_button_new_tasks"

    override val name: String = eventName
    override val params: Map<String, Any?> = mapOf()
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
