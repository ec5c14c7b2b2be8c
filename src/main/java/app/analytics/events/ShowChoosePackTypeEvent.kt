/*
 * Builds the show_screen_choose_pack_type event from the task, the solution uuid and the purchase
 * type, with APPMETRICA as the only target.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.analytics.PurchaseType

/**
 * <b>Когда:</b>
 * Показ экрана выбора типа пакета<br>
 *
 * <b>Event:</b> show_screen_choose_pack_type<br>
 */
class ShowChoosePackTypeEvent(
    private val taskId: Long?,
    private val solutionUuid: String,
    private val purchaseType: PurchaseType?
) : AnalyticsEvent() {

    private val eventName = "show_screen_choose_pack_type"

    override val name: String = eventName

    /**
     * The task id and purchase type may be null, and their keys then stay in the map with null
     * values. No solution_temp_id is sent here.
     */
    override val params: Map<String, Any?> = mapOf(
        "task_id" to taskId,
        "solution_uuid" to solutionUuid,
        "purchase_type" to purchaseType?.value
    )

    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
