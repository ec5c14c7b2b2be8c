/*
 * Builds the complain_task event, which carries one free-text complaint reason and is sent only to
 * APPMETRICA.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class ComplainTaskEvent(
    private val complainReason: String
) : AnalyticsEvent() {

    private val eventName: String = "complain_task"

    override val name: String = eventName
    /**
     * The key is complaint_reason, not complain_reason.
     */
    override val params: Map<String, Any?> = mapOf("complaint_reason" to complainReason)
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)

}
