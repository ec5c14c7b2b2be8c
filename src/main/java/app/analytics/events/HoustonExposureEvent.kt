/*
 * Describes the houston_exposure event, which reports an experiment's key as experiment_label and
 * its group as experiment_group. It is sent only to AppMetrica.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

internal class HoustonExposureEvent(
    private val key: String,
    private val group: String
) : AnalyticsEvent() {
    override val name: String = "houston_exposure"
    override val params: Map<String, Any?> = mapOf(
        "experiment_label" to key,
        "experiment_group" to group
    )
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
