/*
 * Defines the tap_pros_account_details analytics event for AppMetrica only.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class TapProsAccountDetailsEvent(private val userId: Long) : AnalyticsEvent() {

    private val eventName = "tap_pros_account_details"

    private val analyticsSystems = listOf(AnalyticSystemsType.APPMETRICA)

    override val systems: List<AnalyticSystemsType>
        get() = analyticsSystems

    override val name: String
        get() = eventName

    /**
     * The constructor's userId is reported under the key pro_id, not user_id.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            "pro_id" to userId
        )
}
