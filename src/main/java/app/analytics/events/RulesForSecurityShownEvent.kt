package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

/**
 * The executor's offer sheet showed the rules for safe work (written from its one sender,
 * AddedJalnoRex.trackRulesForSecurityShown, in the form of the sheet's other events).
 */
class RulesForSecurityShownEvent : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "rules_for_security_shown"

    override val systems: List<AnalyticSystemsType>
        get() = analyticSystems

    override val name: String
        get() = eventName

    override val params: Map<String, Any?>
        get() = emptyMap()
}
