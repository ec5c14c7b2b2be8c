package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

/**
 * Событие возникает при нажатии на плашку с похожими заданиями
 * @param location Локация
 */
class SimilarTasksViewIntentEvent(
    private val location: Location
) : AnalyticsEvent() {

    override val name = "similar_tasks_view_intent"
    /**
     * The only Location constant is ADDED_OFFER, so this event always sends "added_offer".
     */
    override val params = mapOf(
        "location" to location.value
    )
    override val systems = listOf(AnalyticSystemsType.APPMETRICA)

    enum class Location(val value: String) {
        ADDED_OFFER("added_offer")
    }
}
