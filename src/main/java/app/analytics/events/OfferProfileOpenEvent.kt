/*
 * Reports the opening of an offer's profile to AppMetrica as offer_profile_open. The task and
 * offer ids are read only while the parameter map is built.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class OfferProfileOpenEvent(
    taskId: Long,
    offerId: Long
) : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "offer_profile_open"

    /**
     * Both ids are required Longs, so neither key can hold null.
     */
    private val parameters: Map<String, Any?> = mapOf(
        "task_id" to taskId,
        "offer_id" to offerId
    )

    override val systems: List<AnalyticSystemsType>
        get() = analyticSystems

    override val name: String
        get() = eventName

    override val params: Map<String, Any?>
        get() = parameters
}
