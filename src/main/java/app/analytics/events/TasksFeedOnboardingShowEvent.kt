/*
 * Builds the tasks_feed_onboarding_show event, which carries an empty parameter map and targets
 * APPMETRICA alone.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class TasksFeedOnboardingShowEvent : AnalyticsEvent() {

    private val eventName: String = "tasks_feed_onboarding_show"

    override val name: String = eventName
    override val params: Map<String, Any?> = mapOf()
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
