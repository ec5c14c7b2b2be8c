/*
 * Builds the buy_pack_choose_duration event from the chosen pack duration and the purchase
 * context, with parameters fixed at construction and APPMETRICA as the only target.
 */
package app.analytics.events

import com.zalmefen.analytics.ActionOrigin
import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.analytics.PackDuration
import com.zalmefen.analytics.PurchaseType

/**
 * <b>Когда:</b>
 * Пользователь выбрал тип пакета<br>
 *
 * <b>Event:</b> buy_pack_choose_duration<br>
 */
class BuyPackChooseDurationEvent(
    private val taskId: Long,
    private val offerPackId: Long?,
    private val purchaseType: PurchaseType,
    private val packDuration: PackDuration,
    private val errorMessage: String?,
    private val solutionUuid: String,
    private val origin: ActionOrigin
) : AnalyticsEvent() {

    private val eventName: String = "buy_pack_choose_duration"

    override val name: String = eventName

    /**
     * object_id holds the offer pack id, and pack_type comes from packDuration.toString(), while
     * origin and purchase_type use their value fields. solution_temp_id is the uuid's hashCode, so
     * equal uuids give equal ids.
     */
    override val params: Map<String, Any?> = mapOf(
        "task_id" to taskId,
        "object_id" to offerPackId,
        "pack_type" to packDuration.toString(),
        "error_message" to errorMessage,
        "solution_uuid" to solutionUuid,
        "solution_temp_id" to solutionUuid.hashCode(),
        "origin" to origin.value,
        "purchase_type" to purchaseType.value
    )

    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
