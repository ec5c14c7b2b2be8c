/*
 * Wires up analytics: one provider wraps a map of analytics backends, keyed by
 * AnalyticSystemsType, in a single AnalyticSystemsDispatcher event handler, another builds the
 * AppMetricaAnalytics tracker from the debug service, settings and notification checker, and a
 * third returns an AppMetricaErrorReporter as the LocationCallback2.
 */
package analytics.di

import android.content.Context
import analytics.core.EventHandler
import analytics.core.LocationCallback2
import app.prefs.SettingsStore
import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.analyticsImpl.AnalyticSystemsDispatcher
import com.zalmefen.analyticsImpl.AppMetricaErrorReporter
import com.zalmefen.analyticsImpl.debugService.DebugServiceAnalytic
import com.zalmefen.os.NotificationsEnabledChecker
import tracking.AnalyticsBase
import tracking.AppMetricaAnalytics

object AnalyticsModule {

    fun provideAnalytics(analyticsSystems: Map<AnalyticSystemsType, @JvmSuppressWildcards AnalyticsBase>): EventHandler =
        AnalyticSystemsDispatcher(analyticsSystems)

    fun provideAnalyticsTracker(
        context: Context,
        appPreference: SettingsStore,
        debugServiceAnalytic: DebugServiceAnalytic,
        pushNotificationsManager: NotificationsEnabledChecker
    ): AnalyticsBase {
        return AppMetricaAnalytics(debugServiceAnalytic, appPreference, pushNotificationsManager)
    }

    fun provideDefaultAnalytics(): LocationCallback2 {
        return AppMetricaErrorReporter()
    }
}
