/*
 * Reports the package-selection form's lifecycle to the injected EventHandler. Each method builds
 * one event, tags it with the POP_OVER location and hands it over. Callers decide when the form
 * counts as opened or finished.
 */
package app.packageselection

import analytics.core.EventHandler
import com.zalmefen.analytics.events.PackageSelectionFormFinishedEvent
import com.zalmefen.analytics.events.PackageSelectionFormOpenEvent

class PackageSelectionAnalytics(
    private val analyticsManager: EventHandler
) {

    fun trackFormFinished() {
        analyticsManager.handleEvent(
            PackageSelectionFormFinishedEvent(
                location = PackageSelectionFormFinishedEvent.Location.POP_OVER
            )
        )
    }

    fun trackFormOpened() {
        analyticsManager.handleEvent(
            PackageSelectionFormOpenEvent(
                location = PackageSelectionFormOpenEvent.Location.POP_OVER
            )
        )
    }
}
