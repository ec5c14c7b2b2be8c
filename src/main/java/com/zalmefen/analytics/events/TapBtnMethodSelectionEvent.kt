/*
 * Analytics event for a tap on a method selection button, carrying the source auth method and the
 * chosen method type, sent only to AppMetrica.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.analytics.AuthMethod

class TapBtnMethodSelectionEvent(source: AuthMethod, methodType: MethodType) : AnalyticsEvent() {

    enum class MethodType(val value: String) {
        LOGIN("login"),
        REGLOG_SN("reglog_sn"),
        REGISTRATION("registration")
    }

    override val name = "tap_btn_method_selection"

    /**
     * source is read from AuthMethod.method.
     */
    override val params = hashMapOf(
        "source" to source.method,
        "method_type" to methodType.value
    )

    override val systems = listOf(AnalyticSystemsType.APPMETRICA)
}
