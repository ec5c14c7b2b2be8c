/*
 * Reports that the side menu was opened, sent to AppMetrica as side_menu_open with no parameters.
 * Each getter returns a field fixed at construction.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class SideMenuOpenEvent : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "side_menu_open"

    private val parameters: Map<String, Any?> = emptyMap()

    override val systems: List<AnalyticSystemsType> get() = analyticSystems

    override val name: String get() = eventName

    override val params: Map<String, Any?> get() = parameters
}
