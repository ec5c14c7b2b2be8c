/*
 * Describes the parameterless push_notifications_onboarding_shown event, which is sent only to
 * AppMetrica; each use builds a new instance.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

internal class PushOnboardingShownEvent : AnalyticsEvent() {
    override val name: String = "push_notifications_onboarding_shown"
    override val params: Map<String, Any?> = emptyMap()
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
