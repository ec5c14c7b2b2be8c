/*
 * Builds a reminder-about-executor-intent analytics event for one offer and task, sent to Firebase
 * and Huawei.
 */
package com.zalmefen.analytics.events

import analytics.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

class RemindAboutExecutorIntentEvent(
    offerId: Long,
    taskId: Long,
    location: Location
) : AnalyticsEvent() {

    override fun eventName(): String = "remind_about_executor_intent"

    /**
     * Built once at construction. The location is stored by its analytic name, so MY_TASKS is sent
     * as "my_tasks".
     */
    private val params = mapOf(
        "offer_id" to offerId,
        "task_id" to taskId,
        "location" to location.analyticName
    )
    override fun params() = params

    override fun analyticsSystems() = listOf(AnalyticSystemsType.FIREBASE, AnalyticSystemsType.HUAWEI)

    enum class Location(val analyticName: String) {
        OFFER("offer"),
        MY_TASKS("my_tasks")
    }
}
