package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class TapLoginIntentEvent : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "tap_btn_login_intent"

    /**
     * No parameters. Only the event name "tap_btn_login_intent" identifies the tap.
     */
    private val parameters: Map<String, Any?> = emptyMap()

    override fun getSystems(): List<AnalyticSystemsType> = analyticSystems

    override fun getName(): String = eventName

    override fun getParams(): Map<String, Any?> = parameters
}
