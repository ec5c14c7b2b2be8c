package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

/**
 * Событие возникает при переключении таба безопасной сделки / оплаты наличными
 * @param location Локация
 * @param tab Текущий таб
 * @param taskId Id задания
 * @param offerId Id оффера
 */
class SwitchSbrTabEvent(
    private val location: Location,
    private val tab: Tab,
    private val taskId: Long,
    private val offerId: Long
): AnalyticsEvent() {
    override val name = "switch_sbr_tab"
    /**
     * All four values are non-nullable, so every key is always present.
     */
    override val params = mapOf(
        "location" to location.value,
        "tab" to tab.value,
        "task_id" to taskId,
        "offer_id" to offerId
    )
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)

    enum class Location(val value: String) {
        SELECT_EXECUTOR_POPUP("select_executor_popup")
    }

    /**
     * UNKNOWN_TAB is sent as "unknown_tab", a value distinct from both "sbr" and "cash".
     */
    enum class Tab(val value: String) {
        SBR("sbr"), CASH("cash"), UNKNOWN_TAB("unknown_tab");
    }
}
