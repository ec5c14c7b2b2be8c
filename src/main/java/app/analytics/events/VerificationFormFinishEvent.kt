/*
 * Builds the verification_form_finish event, with no parameters and APPMETRICA as its only target
 * system.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class VerificationFormFinishEvent : AnalyticsEvent() {

    private val eventName: String = "verification_form_finish"

    override val name: String = eventName
    override val params: Map<String, Any?> = mapOf()
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)

}
