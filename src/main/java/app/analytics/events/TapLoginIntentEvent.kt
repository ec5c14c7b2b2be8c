/*
 * Reports a tap on the login button to AppMetrica as tap_btn_login_intent with no parameters, so
 * every instance carries the same data.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class TapLoginIntentEvent : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "tap_btn_login_intent"

    private val parameters: Map<String, Any?> = emptyMap()

    override val systems: List<AnalyticSystemsType> get() = analyticSystems

    override val name: String get() = eventName

    override val params: Map<String, Any?> get() = parameters
}
