package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

/**
 * <b>Когда:</b> Событие происходит при нажатии на таб создания задачи в меню.<br>
 * <b>Event:</b> menu_tap_create_task<br>
 */
class MenuCreateTaskTapEvent : AnalyticsEvent() {

    private val eventName: String = "menu_tap_create_task"

    override val name: String = eventName
    /**
     * No parameters, so only the event name and the AppMetrica target identify this event.
     */
    override val params: Map<String, Any?> = mapOf()
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
