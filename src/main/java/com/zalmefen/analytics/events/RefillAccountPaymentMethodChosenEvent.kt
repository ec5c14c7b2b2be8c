/*
 * Builds the AppMetrica event recorded when a payment method is chosen during a refill, with the
 * same seven parameters as RefillAccountEvent under a different event name. It declares its own
 * Origin, PurchaseType and PackDuration2 types, so values of RefillAccountEvent's nested types
 * cannot be passed here directly. Only tariffsOrigin shares a type with RefillAccountEvent, since
 * both use RefillAccountScreenOpenEvent.TariffsOrigin.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

internal class RefillAccountPaymentMethodChosenEvent(
    paymentMethod: String?,
    value: Int,
    origin: Origin,
    tariffsOrigin: RefillAccountScreenOpenEvent.TariffsOrigin?,
    purchaseType: PurchaseType,
    packDuration: PackDuration2?,
    taskId: Long?
) : AnalyticsEvent() {
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)

    override val name: String = "refill_account_payment_method_chosen"

    /**
     * The key order differs from RefillAccountEvent, with tariffs_origin second, but both maps
     * hold the same seven keys, with null values for missing optional arguments.
     */
    override val params: Map<String, Any?> = mapOf(
        "payment_method" to paymentMethod,
        "tariffs_origin" to tariffsOrigin?.originName,
        "value" to value,
        "origin" to origin.originName,
        "purchase_type" to purchaseType.purchaseTypeName,
        "package_type" to packDuration?.toString(),
        "task_id" to taskId
    )

    /**
     * DOC_VALIDATION reports "dalbedex", matching RefillAccountEvent.Origin, so both events send
     * the same origin string for that constant.
     */
    internal enum class Origin(val originName: String) {
        BALANCE("balance"),
        BURGER_MENU("burger_menu"),
        DOC_VALIDATION("dalbedex"),
        OFFER("offer"),
        TARIFFS("tariffs")
    }

    internal enum class TariffsOrigin(val originName: String) {
        ADDED_OFFER("added_offer"),
        POP_OVER("pop_over"),
        PROFILE("profile"),
        NOTIFICATIONS("notifications"),
        PUSH_NOTIFICATION("push_notification"),
        REFILL_ACCOUNT_SCREEN("refill_account_screen")
    }

    internal enum class PurchaseType(val purchaseTypeName: String) {
        BID("bid"),
        POSTPAYMENT("postpayment"),
        UNLIMITED("unlimited"),
        LIMITED("limited"),
        DEPOSIT("deposit")
    }

    internal data class PackDuration2(private val isLimited: Boolean, private val duration: Int) {
        /**
         * Produces the same text as RefillAccountEvent.PackDuration2, e.g. isLimited=false with
         * duration=7 gives "unlimited_7_days". Changing one format without the other would make
         * package_type differ between the two events.
         */
        override fun toString(): String {
            return if (isLimited) {
                "limited_${duration}_offers"
            } else {
                "unlimited_${duration}_days"
            }
        }
    }
}
