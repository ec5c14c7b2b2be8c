/*
 * Builds the AppMetrica event recorded when the prompt to enable push notifications is shown; the
 * event name ends in "shown" although the class name ends in Show.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

class PushNotificationsEnableShowEvent(private val location: Location) : AnalyticsEvent() {
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
    override val name: String = "push_notifications_enable_shown"
    override val params: Map<String, Any?> = mapOf("location" to location.value)

    /**
     * The three location strings are the same as those in
     * PushNotificationsEnableTapEvent.Location, so the shown and tap events report matching
     * location values.
     */
    enum class Location(val value: String) {
        TASK_PROFILE("task_profile"),
        TASK_SEARCH_FEED("task_search_feed"),
        NOTIFICATIONS("notifications")
    }
}
