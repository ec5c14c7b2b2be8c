package com.zalmefen.analyticsImpl.systems

import android.content.Context

import com.appsflyer.AppsFlyerLib
import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.analyticsImpl.debugService.DebugServiceAnalytic

import analyticsEvents.AnalyticsEvent
import preferences.AppPreferences

class AppsFlyerAnalyticSystem(
        private val context: Context,
        debugServiceAnalytic: DebugServiceAnalytic,
        appPreference: AppPreferences
) : AnalyticSystem(debugServiceAnalytic) {

    private val appsFlyer: AppsFlyerLib = AppsFlyerLib.getInstance()

    val eventName: String = "AppsFlyerAnalyticEvent"
    val systemType: AnalyticSystemsType = AnalyticSystemsType.APPSFLYER

    init {
        // Sets the id once at construction, so events logged before any user id change already
        // carry it.
        appsFlyer.setCustomerUserId(appPreference.userId.toString())
        // Keep the AppsFlyer customer id in sync with the stored user id
        appPreference.observeUserId { appsFlyer.setCustomerUserId(it.toString()) }
    }

    /**
     * Each event is forwarded three times: through sendEvent under eventName, through
     * sendSystemEvent tagged APPSFLYER, then to AppsFlyer under the event's own name.
     */
    override fun trackEvent(params: AnalyticsEvent) {
        sendEvent(params, eventName)
        sendSystemEvent(params, systemType)
        appsFlyer.logEvent(context, params.name, params.parameters)
    }
}
