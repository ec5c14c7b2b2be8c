/*
 * A singleton choose_role_open event without parameters, targeting APPMETRICA alone.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

/**
 * <b>Когда:</b> Открытие экрана выбора роли<br>
 * <b>Event:</b> choose_role_open<br>
 */
object ChooseRoleOpenEvent : AnalyticsEvent() {
    private val eventName: String = "choose_role_open"

    override val name: String = eventName
    /**
     * It is declared as an object, so every caller reuses one instance with this empty map.
     */
    override val params: Map<String, Any?> = emptyMap()
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
