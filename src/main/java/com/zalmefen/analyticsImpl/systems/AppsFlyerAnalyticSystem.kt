package com.zalmefen.analyticsImpl.systems

import android.content.Context

import com.appsflyer.AppsFlyerLib
import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.analyticsImpl.debugService.DebugServiceAnalytic

import app.analytics.events.AnalyticsEvent
import app.prefs.SettingsStore
import tracking.AnalyticsBase

class AppsFlyerAnalyticSystem(
        private val context: Context,
        debugServiceAnalytic: DebugServiceAnalytic,
        appPreference: SettingsStore
) : AnalyticsBase(debugServiceAnalytic) {

    private val appsFlyer: AppsFlyerLib = AppsFlyerLib.getInstance()

    val eventName: String = "AppsFlyerAnalyticEvent"
    val systemType: AnalyticSystemsType = AnalyticSystemsType.APPSFLYER

    init {
        // Sets the id once at construction, so events logged before any user id change already
        // carry it.
        appsFlyer.setCustomerUserId(appPreference.duration.toString())
        // Keep the AppsFlyer customer id in sync with the stored user id
        appPreference.observePosition { appsFlyer.setCustomerUserId(it.toString()) }
    }

    /**
     * Each event is forwarded three times: through logToConsole under eventName, through
     * logToAnalytics tagged APPSFLYER, then to AppsFlyer under the event's own name.
     */
    override fun trackEvent(params: AnalyticsEvent) {
        logToConsole(params, eventName)
        logToAnalytics(params, systemType)
        appsFlyer.logEvent(context, params.name, params.params)
    }
}
