/*
 * Describes a submitted email login as an analytics event for AppMetrica only, with a success flag
 * and an optional error message.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.utils.filterNotNullValues

class TapLoginByEmailSubmitEvent(success: Int, errorMessage: String? = null) : AnalyticsEvent() {

    private val eventName = "tap_login_by_email_submit"

    private val analyticsSystems = listOf(AnalyticSystemsType.APPMETRICA)

    override val systems: List<AnalyticSystemsType>
        get() = analyticsSystems

    override val name: String
        get() = eventName

    /**
     * Built once at construction and passed through filterNotNullValues before being stored,
     * unlike the registration event, which keeps a null error_message key as it is.
     */
    override val params: Map<String, Any?> = mapOf(
        "success" to success,
        "error_message" to errorMessage
    ).filterNotNullValues()
    companion object;
}
