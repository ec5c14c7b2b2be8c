package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class SideMenuOpenEvent : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "side_menu_open"

    /**
     * No parameters. getParams returns an empty map rather than null.
     */
    private val parameters: Map<String, Any?> = emptyMap()

    override fun getSystems(): List<AnalyticSystemsType> = analyticSystems

    override fun getName(): String = eventName

    override fun getParams(): Map<String, Any?> = parameters
}
