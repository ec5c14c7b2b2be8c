/*
 * Builds the show_screen_choose_purchase_type event from an optional task id and the solution
 * uuid, sent only to APPMETRICA.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

/**
 * <b>Когда:</b>
 * Показ экрана выбора типа покупки<br>
 *
 * <b>Event:</b> show_screen_choose_purchase_type<br>
 */
class ShowChoosePurchaseTypeEvent(
    private val taskId: Long?,
    private val solutionUuid: String
) : AnalyticsEvent() {

    private val eventName = "show_screen_choose_purchase_type"

    override val name: String = eventName

    /**
     * A null task id still puts task_id in the map, mapped to null.
     */
    override val params: Map<String, Any?> = mapOf(
        "task_id" to taskId,
        "solution_uuid" to solutionUuid
    )

    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
