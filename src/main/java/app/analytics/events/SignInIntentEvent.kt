/*
 * Reports a sign-in intent to AppMetrica as sign_in_intent. Because it is an object, there is one
 * shared instance, so every report carries identical data.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

object SignInIntentEvent : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "sign_in_intent"

    private val parameters: Map<String, Any?> = emptyMap()

    override val systems: List<AnalyticSystemsType> = analyticSystems

    override val name: String = eventName

    override val params: Map<String, Any?> = parameters
}
