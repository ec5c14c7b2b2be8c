package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

/**
 * An object, so every sign-in intent reuses one instance, and it must hold no per-event state.
 */
object SignInIntentEvent : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "sign_in_intent"

    private val parameters: Map<String, Any?> = emptyMap()

    override fun getSystems(): List<AnalyticSystemsType> = analyticSystems

    override fun getName(): String = eventName

    override fun getParams(): Map<String, Any?> = parameters
}
