/*
 * Builds the buy_offers_choose_offers_type event from the chosen purchase type, its origin, an
 * optional error and the recommendation context, with parameters fixed at construction and
 * APPMETRICA as the sole target.
 */
package app.analytics.events

import com.zalmefen.analytics.ActionOrigin
import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.analytics.AnalyticsBoolean
import com.zalmefen.analytics.PurchaseType
import com.zalmefen.analytics.RecomTaskType

/**
 * <b>Когда:</b>
 * Когда пользователь выбирает тип оффера<br>
 *
 * <b>Event:</b> buy_offers_choose_offers_type<br>
 */
class SolnoVikChooseTypeEvent(
    private val taskId: Long,
    private val origin: ActionOrigin,
    private val purchaseType: PurchaseType,
    private val errorMessage: String?,
    private val solutionUuid: String,
    private val isOpenedFromRecommendations: Boolean,
    private val recommendationType: RecomTaskType?,
    private val previousTaskId: Long?
) : AnalyticsEvent() {

    private val eventName: String = "buy_offers_choose_offers_type"

    override val name: String = eventName

    /**
     * The recommendation fields match AddSolutionStartEvent: task_from_recom goes through
     * AnalyticsBoolean rather than a raw Boolean, and a null recom_type or prev_task_id keeps its
     * key with a null value. solution_temp_id is the uuid's String.hashCode; for example, "a"
     * gives 97.
     */
    override val params: Map<String, Any?> = mapOf(
        "task_id" to taskId,
        "origin" to origin.value,
        "purchase_type" to purchaseType.value,
        "solution_uuid" to solutionUuid,
        "solution_temp_id" to solutionUuid.hashCode(),
        "error_message" to errorMessage,
        "task_from_recom" to AnalyticsBoolean.fromBoolean(isOpenedFromRecommendations).value,
        "recom_type" to recommendationType?.value,
        "prev_task_id" to previousTaskId
    )

    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
