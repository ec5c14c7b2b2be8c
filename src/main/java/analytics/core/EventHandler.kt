/*
 * Contract for receivers of AnalyticsEvent objects passed to handleEvent.
 */
package analytics.core

import app.analytics.events.AnalyticsEvent

interface EventHandler {

    fun handleEvent(event: AnalyticsEvent)

}
