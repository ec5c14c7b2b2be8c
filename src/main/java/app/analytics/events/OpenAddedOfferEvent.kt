/*
 * Reports the opening of an added offer to AppMetrica as open_added_offer, noting whether similar
 * tasks were present.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class OpenAddedOfferEvent(
    private val hasSimilarTasks: Boolean
) : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "open_added_offer"

    /**
     * hasSimilarTasks is sent under a different key name, with_similar_tasks.
     */
    private val parameters: Map<String, Any?> = mapOf(
        "with_similar_tasks" to hasSimilarTasks
    )

    override val systems: List<AnalyticSystemsType>
        get() = analyticSystems

    override val name: String
        get() = eventName

    override val params: Map<String, Any?>
        get() = parameters
}
