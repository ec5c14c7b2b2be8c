/*
 * Analytics event for opening the review form, sent only to AppMetrica with the task id and an
 * optional location and executor.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

/**
 * Событие возникает при открытии формы отзыва
 */
class ReviewFormOpenEvent(
    private val taskId: Long,
    private val location: Location? = null,
    private val proId: Long? = null
) : AnalyticsEvent() {

    override val name = "review_form_open"
    /**
     * location and proId default to null. Their keys are still sent, with null values, when they
     * are not given.
     */
    override val params = mapOf("task_id" to taskId, "location" to location?.analyticName, "pro_id" to proId)
    override val systems = listOf(AnalyticSystemsType.APPMETRICA)

    enum class Location(val analyticName: String) {
        MY_OFFER("my_offer"),
        MY_TASKS("my_tasks"),
        TASK_PAGE("task_page"),
        MAIN_SCREEN("main_screen"),
        CHAT("chat")
    }
}
