/*
 * Reports an intent to pause offers on a task to AppMetrica as offers_pause_intent, keyed by the
 * task id.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class OffersPauseIntentEvent(
    private val taskId: Long
) : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "offers_pause_intent"

    private val parameters: Map<String, Any?> = mapOf(
        "task_id" to taskId
    )

    /**
     * In this class the overrides are functions that return the stored fields, not properties.
     */
    override fun getSystems(): List<AnalyticSystemsType> = analyticSystems

    override fun getName(): String = eventName

    override fun getParams(): Map<String, Any?> = parameters
}
