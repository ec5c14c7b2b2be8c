/*
 * Sends events to AppMetrica and keeps its user profile in sync. At construction it syncs using
 * the settings' duration value, then syncs again for each value passed to the observePosition
 * callback. Each sync sets the profile id and attaches the current push-notification state as a
 * custom attribute.
 */
package tracking

import app.analytics.events.AnalyticsEvent
import app.prefs.SettingsStore
import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.analyticsImpl.debugService.DebugServiceAnalytic
import com.zalmefen.os.NotificationsEnabledChecker
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.profile.Attribute
import io.appmetrica.analytics.profile.UserProfile

class AppMetricaAnalytics(
    debugServiceAnalytic: DebugServiceAnalytic,
    appPreference: SettingsStore,
    private val pushNotificationsManager: NotificationsEnabledChecker
) : AnalyticsBase(debugServiceAnalytic) {

    val analyticSystemType: AnalyticSystemsType = AnalyticSystemsType.APPMETRICA
    val eventName = "AppMetricaAnalyticEvent"

    init {
        val id = appPreference.duration

        appMetricaSyncUserId(id)
        appPreference.observePosition {
            appMetricaSyncUserId(it)
        }
    }

    /**
     * Maps the nullable flag to one of three labels, with null becoming "unknown".
     */
    private fun describePushStatus(isPushNotificationsEnabled: Boolean?): String {
        return when (isPushNotificationsEnabled) {
            true -> "enabled"
            false -> "disabled"
            else -> "unknown"
        }
    }

    private fun appMetricaSyncUserId(userId: Long) {
        // The push state is read fresh on every sync, so each profile update also refreshes that
        // attribute.
        val state = describePushStatus(pushNotificationsManager.areNotificationsEnabled())

        AppMetrica.setUserProfileID(userId.toString())

        UserProfile.newBuilder().apply(
            Attribute.customString("push_notifications").withValue(state)
        ).build().also {
            AppMetrica.reportUserProfile(it)
        }
    }

    /**
     * Runs both base helpers before sending the event's name and params to AppMetrica.
     */
    override fun trackEvent(event: AnalyticsEvent) {
        logToConsole(event, eventName)
        logToAnalytics(event, analyticSystemType)
        AppMetrica.reportEvent(event.name, event.params)
    }

}
