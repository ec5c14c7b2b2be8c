/*
 * Builds the AppMetrica event recorded when the push-notification enable prompt is tapped, with
 * the same location parameter shape as the shown event.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

class PushNotificationsEnableTapEvent(private val location: Location) : AnalyticsEvent() {
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
    override val name: String = "push_notifications_enable_tap"
    override val params: Map<String, Any?> = mapOf("location" to location.value)

    /**
     * This is a separate type from PushNotificationsEnableShowEvent.Location, so code that holds
     * one must map it constant by constant to get the other.
     */
    enum class Location(val value: String) {
        TASK_PROFILE("task_profile"),
        TASK_SEARCH_FEED("task_search_feed"),
        NOTIFICATIONS("notifications")
    }
}
