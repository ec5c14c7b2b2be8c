/*
 * Analytics event for choosing between date and period tabs; its location and option enums become
 * string parameters, sent only to AppMetrica.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

class TabDatePeriodEvent(
    private val location: Location,
    private val option: Option,
) : AnalyticsEvent() {
    enum class Location(val value: String) {
        TASK_CREATION_FORM_DATES_STEP("task_creation_form_dates_step")
    }

    enum class Option(val value: String) {
        DATE("date"),
        PERIOD("period"),
        UNKNOWN_TAB("unknown_tab")
    }

    override val name = "tab_date_period"

    /**
     * Params are built once at construction from the enum values.
     */
    override val params: Map<String, Any> = hashMapOf(
        "location" to location.value,
        "option" to option.value
    )

    override val systems = listOf(AnalyticSystemsType.APPMETRICA)
}
