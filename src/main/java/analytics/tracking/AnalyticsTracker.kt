/*
 * Turns push-notification onboarding moments into event objects and passes each one to the
 * injected EventHandler. The class keeps no state, so its methods can be called in any order.
 */
package analytics.tracking

import analytics.core.EventHandler
import app.analytics.events.PushNotificationsAlertAllowedEvent
import app.analytics.events.PushNotificationsAlertNotAllowedEvent
import app.analytics.events.PushNotificationsOnboardingDoneEvent
import app.analytics.events.PushOnboardingShownEvent

class AnalyticsTracker(
    private val analyticsManager: EventHandler
) {
    fun trackSimpleEvent() {
        analyticsManager.handleEvent(
            PushNotificationsOnboardingDoneEvent()
        )
    }

    /**
     * Picks one of two event types from the Boolean; for example, false sends
     * PushNotificationsAlertNotAllowedEvent.
     */
    fun trackAllowedChange(isAllowed: Boolean) {
        analyticsManager.handleEvent(
            if (isAllowed) PushNotificationsAlertAllowedEvent()
            else PushNotificationsAlertNotAllowedEvent()
        )
    }

    fun trackAction() {
        analyticsManager.handleEvent(
            PushOnboardingShownEvent()
        )
    }
}
