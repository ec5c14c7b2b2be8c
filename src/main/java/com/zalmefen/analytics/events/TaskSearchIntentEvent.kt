package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

/**
 * интересуется выполнением другого задания
 */
class TaskSearchIntentEvent (
    private val location: Location
): AnalyticsEvent() {
    override val name = "task_search_intent"

    /**
     * mapOf gives a read-only map; ADDED_OFFER is the only location that can be sent.
     */
    override val params = mapOf(
        "location" to location.value,
    )
    override val systems = listOf(AnalyticSystemsType.APPMETRICA)

    // тип места в интерфейсе
    enum class Location(val value: String){
        // экран отклика на другое задание
        ADDED_OFFER("added_offer")
    }
}
