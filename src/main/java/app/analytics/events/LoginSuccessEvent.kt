/*
 * Describes the login_success event; the constructor's method value is reported under the source
 * key, and it goes only to AppMetrica.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

internal class LoginSuccessEvent(
    private val method: String
) : AnalyticsEvent() {
    override val name: String = "login_success"
    override val params: Map<String, Any?> = mapOf("source" to method)
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
