/*
 * An analytics event for the offer-services tap, sent to AppMetrica as offer_services_click with
 * the task and where the tap came from.
 */
package taskEvents

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.analytics.RecomTaskType

/**
 * The task card's offer-your-services button was tapped (the viewer is not an executor yet).
 */
class OfferServicesClickEvent(
    private val taskId: Long,
    private val isRecommendations: Boolean,
    private val recommendationsType: RecomTaskType?,
    private val previousTaskId: Long?
) : AnalyticsEvent() {

    override val systems: List<AnalyticSystemsType>
        get() = listOf(AnalyticSystemsType.APPMETRICA)

    override val name: String
        get() = "offer_services_click"

    /**
     * All four keys are always present. recommendations_type is the enum constant's name, and it
     * is null when no type is given, as previous_task_id also can be.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            "task_id" to taskId,
            "is_recommendations" to isRecommendations,
            "recommendations_type" to recommendationsType?.name,
            "previous_task_id" to previousTaskId
        )
}
