/*
 * Defines the push_notifications_alert_not_allowed analytics event, whose only listed system is
 * AppMetrica and which carries no parameters, so params is always an empty map.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class PushNotificationsAlertNotAllowedEvent : AnalyticsEvent() {

    private val eventName = "push_notifications_alert_not_allowed"

    private val analyticsSystems = listOf(AnalyticSystemsType.APPMETRICA)

    override val systems: List<AnalyticSystemsType>
        get() = analyticsSystems

    override val name: String
        get() = eventName

    override val params: Map<String, Any?>
        get() = emptyMap()
}
