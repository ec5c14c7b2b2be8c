/*
 * Describes a submitted email registration as an analytics event for AppMetrica only, with a
 * success flag and an error message.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class TapRegistrationByEmailSubmitEvent(success: Int, errorMessage: String?) : AnalyticsEvent() {

    private val eventName = "tap_registration_by_email_submit"

    private val analyticsSystems = listOf(AnalyticSystemsType.APPMETRICA)

    override val systems: List<AnalyticSystemsType>
        get() = analyticsSystems

    override val name: String
        get() = eventName

    /**
     * Built once at construction. errorMessage has no default and is not filtered, so a null
     * message still appears as an error_message key with a null value.
     */
    override val params: Map<String, Any?> = mapOf(
        "success" to success,
        "error_message" to errorMessage
    )
    companion object;
}
