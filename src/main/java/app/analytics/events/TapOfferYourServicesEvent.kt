/*
 * Describes a tap on offering services for a task as an analytics event for AppMetrica only,
 * recording whether the task came from recommendations and which task preceded it.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.analytics.AnalyticsBoolean
import com.zalmefen.analytics.RecomTaskType

class TapOfferYourServicesEvent(
    private val taskId: Long,
    private val isOpenedFromRecommendations: Boolean,
    private val recommendationType: RecomTaskType?,
    private val previousTaskId: Long?
) : AnalyticsEvent() {

    private val eventName = "tap_offer_your_services"

    private val analyticsSystems = listOf(AnalyticSystemsType.APPMETRICA)

    override val systems: List<AnalyticSystemsType>
        get() = analyticsSystems

    override val name: String
        get() = eventName

    /**
     * The flag is converted with AnalyticsBoolean.fromBoolean and reported as its value.
     * recom_type is null when no recommendation type is given, and prev_task_id may be null; both
     * keys stay in the map either way.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            "task_id" to taskId,
            "task_from_recom" to AnalyticsBoolean.fromBoolean(isOpenedFromRecommendations).value,
            "recom_type" to recommendationType?.value,
            "prev_task_id" to previousTaskId
        )
}
