/*
 * Builds the AppMetrica event recorded when the executor list is opened, carrying the location
 * plus an optional task guid, step number and step name.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

internal class ProsListOpenedEvent(
    private val taskGuid: String?,
    private val stepName: String?,
    private val stepNumber: Long?,
    private val location: LocationType
) : AnalyticsEvent() {
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
    override val name: String = "pros_list_opened"
    /**
     * Only location is required; the three nullable fields stay in the map as null entries, and
     * the key order differs from the constructor order.
     */
    override val params: Map<String, Any?> = mapOf(
        "location" to location.value,
        "task_guid" to taskGuid,
        "step_number" to stepNumber,
        "step_name" to stepName
    )

    enum class LocationType(val value: String) {
        TASK_FORM("task_form")
    }
}
