/*
 * One shared instance describes the parameterless first_onboarding_open event, which is sent only
 * to AppMetrica.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

internal object FirstOnboardingOpenedEvent : AnalyticsEvent() {
    override val name: String = "first_onboarding_open"
    override val params: Map<String, Any?> = emptyMap()
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
