package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class VerificationSelectEvent : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "verification_select"

    /**
     * Carries no parameters. Only the event name tells this selection apart.
     */
    private val parameters: Map<String, Any?> = emptyMap()

    override fun getSystems(): List<AnalyticSystemsType> = analyticSystems

    override fun getName(): String = eventName

    override fun getParams(): Map<String, Any?> = parameters
}
