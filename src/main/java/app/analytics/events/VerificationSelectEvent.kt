/*
 * Reports a verification selection to AppMetrica as verification_select with an empty parameter
 * map. Its overrides are values copied from the fields above.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class VerificationSelectEvent : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "verification_select"

    private val parameters: Map<String, Any?> = emptyMap()

    override val systems: List<AnalyticSystemsType> = analyticSystems

    override val name: String = eventName

    override val params: Map<String, Any?> = parameters
}
