/*
 * Builds the AppMetrica refill_account event from the details of a refill: payment method, an
 * integer value, the origin, the tariffs origin, the purchase type, the package and an optional
 * task id. When params is built at construction, each enum argument becomes its string field and
 * the package becomes its toString text. Nullable arguments become null map entries, so all seven
 * keys are always present.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

internal class RefillAccountEvent(
    paymentMethod: String?,
    value: Int,
    origin: Origin,
    tariffsOrigin: RefillAccountScreenOpenEvent.TariffsOrigin?,
    purchaseType: PurchaseType,
    packDuration: PackDuration2?,
    taskId: Long?
) : AnalyticsEvent() {
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)

    override val name: String = "refill_account"

    /**
     * tariffsOrigin is typed as RefillAccountScreenOpenEvent.TariffsOrigin, not as this class's
     * nested TariffsOrigin, so callers must pass that enum.
     */
    override val params: Map<String, Any?> = mapOf(
        "payment_method" to paymentMethod,
        "value" to value,
        "origin" to origin.originName,
        "tariffs_origin" to tariffsOrigin?.originName,
        "purchase_type" to purchaseType.purchaseTypeName,
        "package_type" to packDuration?.toString(),
        "task_id" to taskId
    )

    internal enum class TariffsOrigin(val originName: String) {
        ADDED_OFFER("added_offer"),
        POP_OVER("pop_over"),
        PROFILE("profile"),
        NOTIFICATIONS("notifications"),
        PUSH_NOTIFICATION("push_notification"),
        REFILL_ACCOUNT_SCREEN("refill_account_screen")
    }

    /**
     * purchase_type is sent as the lowercase string, e.g. POSTPAYMENT gives "postpayment".
     */
    internal enum class PurchaseType(val purchaseTypeName: String) {
        BID("bid"),
        POSTPAYMENT("postpayment"),
        UNLIMITED("unlimited"),
        LIMITED("limited"),
        DEPOSIT("deposit")
    }

    internal data class PackDuration2(private val isLimited: Boolean, private val duration: Int) {
        /**
         * Overriding the data-class toString makes this text the reported package_type, e.g.
         * isLimited=true with duration=10 gives "limited_10_offers", and isLimited=false with
         * duration=30 gives "unlimited_30_days".
         */
        override fun toString(): String {
            return if (isLimited) {
                "limited_${duration}_offers"
            } else {
                "unlimited_${duration}_days"
            }
        }
    }

    internal enum class Origin(val originName: String) {
        BALANCE("balance"),
        BURGER_MENU("burger_menu"),
        /**
         * Reported as "dalbedex", with no underscore, unlike the constant name.
         */
        DOC_VALIDATION("dalbedex"),
        OFFER("offer"),
        TARIFFS("tariffs")
    }
}
