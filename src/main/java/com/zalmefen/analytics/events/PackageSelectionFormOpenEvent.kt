/*
 * Builds the AppMetrica event recorded when the package selection form is opened; its single
 * location parameter is the string value of the non-null constructor enum.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

internal class PackageSelectionFormOpenEvent(private val location: Location) : AnalyticsEvent() {
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
    override val name: String = "package_selection_form_open"
    override val params: Map<String, Any?> = mapOf("location" to location.value)

    /**
     * Matches PackageSelectionFormFinishedEvent.Location value for value, so the open and finished
     * events from one screen report the same location string.
     */
    enum class Location(val value: String) {
        ADDED_OFFER("added_offer"),
        POP_OVER("pop_over"),
        PROFILE("profile"),
        NOTIFICATIONS("notifications"),
        PUSH_NOTIFICATION("push_notification"),
        REFILL_ACCOUNT_SCREEN("refill_account_screen")
    }
}
