package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

/**
 * Событие возникает при нажатии на ссылку на статью о безопасной сделке (SBR)
 * @param location Локация
 */
class SbrArticleClickEvent(
    private val location: Location
): AnalyticsEvent() {
    override val name = "sbr_article_click"
    /**
     * Only the location key is sent. Its value is the enum's string, not the constant name.
     */
    override val params = mapOf(
        "location" to location.value
    )
    override val systems = listOf(AnalyticSystemsType.APPMETRICA)

    enum class Location(val value: String) {
        BUDGET_STEP("budget_step"),
        TASK_PROFILE("task_profile"),
        TASK_PROFILE_OFFER("task_profile_offer")
    }
}
