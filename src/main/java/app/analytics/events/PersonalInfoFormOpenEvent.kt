/*
 * Defines personal_info_form_open as a singleton object rather than a class, so every use refers
 * to the same instance; it lists only AppMetrica and carries no parameters.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

object PersonalInfoFormOpenEvent : AnalyticsEvent() {

    private val eventName = "personal_info_form_open"

    private val analyticsSystems = listOf(AnalyticSystemsType.APPMETRICA)

    override val systems: List<AnalyticSystemsType>
        get() = analyticsSystems

    override val name: String
        get() = eventName

    override val params: Map<String, Any?>
        get() = emptyMap()
}
