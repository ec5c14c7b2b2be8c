/*
 * Builds the AppMetrica event recorded when the package selection form is finished, with one
 * location parameter taken from the required constructor enum.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

internal class PackageSelectionFormFinishedEvent(private val location: Location) : AnalyticsEvent() {
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
    override val name: String = "package_selection_form_finished"
    override val params: Map<String, Any?> = mapOf("location" to location.value)

    /**
     * The same six strings appear in PackageSelectionFormOpenEvent.Location and in the refill
     * events' TariffsOrigin, but these are separate types, so editing one enum leaves the others
     * unchanged.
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
