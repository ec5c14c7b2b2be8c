/*
 * Analytics event for a successful reminder about an executor, sent only to AppMetrica with the
 * offer id, task id and a location code.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

class RemindAboutExecutorSuccessEvent(
    offerId: Long,
    taskId: Long,
    location: Location,
) : AnalyticsEvent() {
    override val name = "remind_about_executor_success"
    /**
     * All three values are non-null, so the map is typed Map<String, Any>.
     */
    override val params: Map<String, Any> = mapOf(
        "offer_id" to offerId,
        "task_id" to taskId,
        "location" to location.analyticName,
    )
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)

    enum class Location(val analyticName: String) {
        OFFER("offer"),
        MY_TASKS("my_tasks")
    }
}
