/*
 * Analytics event for opening the account refill form, sent only to AppMetrica. The constructor
 * arguments are read once, while params is built. Each one is turned into a snake_case string
 * through the nested enums and PackDuration.toString.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

class RefillAccountScreenOpenEvent(
    origin: Origin,
    tariffsOrigin: TariffsOrigin?,
    purchaseType: PurchaseType,
    packDuration: PackDuration?,
    taskId: Long?
) : AnalyticsEvent() {
    override val name = "refill_account_form_open"
    /**
     * A null tariffsOrigin, packDuration or taskId is not dropped: its key stays in the map with a
     * null value.
     */
    override val params = mapOf(
        "origin" to origin.originName,
        "tariffs_origin" to tariffsOrigin?.originName,
        "purchase_type" to purchaseType.purchaseTypeName,
        "package_type" to packDuration?.toString(),
        "task_id" to taskId
    )
    override val systems = listOf(AnalyticSystemsType.APPMETRICA)

    enum class PurchaseType(val purchaseTypeName: String) {
        BID("bid"), POSTPAYMENT("postpayment"),
        UNLIMITED("unlimited"), LIMITED("limited"),
        DEPOSIT("deposit")
    }

    @Suppress("unused")
    class PackDuration(private val isLimited: Boolean, private val duration: Int) {
        /**
         * PackDuration(true, 10) prints "limited_10_offers", and PackDuration(false, 30) prints
         * "unlimited_30_days". This text becomes "package_type".
         */
        override fun toString(): String {
            return if (isLimited) {
                "limited_${duration}_offers"
            } else {
                "unlimited_${duration}_days"
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PackDuration) return false

            if (isLimited != other.isLimited) return false
            if (duration != other.duration) return false

            return true
        }

        /**
         * Uses the same two fields that equals compares, so equal packs give equal hashes.
         */
        override fun hashCode(): Int {
            var result = isLimited.hashCode()
            result = 31 * result + duration
            return result
        }
    }

    enum class TariffsOrigin(val originName: String) {
        ADDED_OFFER("added_offer"),
        POP_OVER("pop_over"), PROFILE("profile"),
        NOTIFICATIONS("notifications"),
        PUSH_NOTIFICATION("push_notification"),
        REFILL_ACCOUNT_SCREEN("refill_account_screen")
    }

    enum class Origin(val originName: String) {
        BALANCE("balance"),
        BURGER_MENU("burger_menu"),
        /**
         * Sent as "dalbedex", not as its enum name.
         */
        DOC_VALIDATION("dalbedex"),
        OFFER("offer"),
        TARIFFS("tariffs")
    }
}
