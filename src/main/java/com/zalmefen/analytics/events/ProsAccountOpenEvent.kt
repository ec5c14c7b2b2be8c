/*
 * Builds the AppMetrica event for opening an executor's account from a task, sending the executor
 * id under the key pros_id.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

internal class ProsAccountOpenEvent(executorId: Long, taskId: Long, location: Location?) : AnalyticsEvent() {
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)

    override val name: String = "pros_account_open"

    /**
     * Location is optional; when it is null the location key is still present with a null value.
     */
    override val params: Map<String, Any?> = mapOf(
        "pros_id" to executorId,
        "task_id" to taskId,
        "location" to location?.value
    )

    enum class Location(val value: String) {
        RECOMMENDATIONS("recommendations")
    }
}
