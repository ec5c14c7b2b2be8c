/*
 * Each trackShowTasksClick call creates a new private event object and passes it to the injected
 * EventHandler.
 */
package app.presentation.dalbedex

import analytics.core.EventHandler
import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

/**
 * The documents success page's analytics: its "show tasks" click.
 */
class AnalyticsManager(private val eventHandler: EventHandler) {

    fun trackShowTasksClick() {
        eventHandler.handleEvent(ShowTasksClickEvent())
    }

    private class ShowTasksClickEvent : AnalyticsEvent() {
        override val name: String = "show_tasks_click"
        override val params: Map<String, Any?> = mapOf()
        /**
         * The event names AppMetrica as its only target system and carries an empty parameter map.
         */
        override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
    }
}
