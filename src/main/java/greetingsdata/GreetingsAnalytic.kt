/*
 * Sends one analytics event per continue click through the injected EventHandler.
 */
package greetingsdata

import analytics.core.EventHandler
import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

/**
 * The documents greetings page's analytics: its continue click.
 */
class GreetingsAnalytic(private val eventHandler: EventHandler) {

    fun trackContinueClick() {
        eventHandler.handleEvent(ContinueClickEvent())
    }

    private class ContinueClickEvent : AnalyticsEvent() {
        override val name: String = "greetings_continue_click"
        override val params: Map<String, Any?> = mapOf()
        /**
         * The event goes only to AppMetrica and carries no parameters, so it is identified by its
         * name alone.
         */
        override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
    }
}
