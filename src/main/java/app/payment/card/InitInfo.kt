/*
 * Bundles what starting a card payment uses: the amount, an optional target object and insurance,
 * the card's system, number tail and uuid, and analytics fields such as origin, purchase type and
 * pack duration.
 */
package app.payment.card

import com.zalmefen.analytics.ActionOrigin
import com.zalmefen.analytics.PackDuration
import com.zalmefen.analytics.PurchaseType
import com.zalmefen.types.BankCardSystem

data class InitInfo(
    val paymentAmount: Int,
    val objectId: Long?,
    val objectType: Int?,
    val cardSystem: BankCardSystem,
    val cardNumberTail: String,
    val cardUuid: String,
    val taskId: Long?,
    val actionOrigin: ActionOrigin,
    val solutionUuid: String?,
    val purchaseType: PurchaseType?,
    val packDuration: PackDuration?,
    val insuranceId: Long?,
    val insuranceType: Int?
)
