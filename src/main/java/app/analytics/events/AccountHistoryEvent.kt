/*
 * Describes the account_history analytics event, carrying the caller-given source string and sent
 * only to AppMetrica.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

internal class AccountHistoryEvent(
    private val source: String
) : AnalyticsEvent() {
    override val name: String = "account_history"
    override val params: Map<String, Any?> = mapOf("source" to source)
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
