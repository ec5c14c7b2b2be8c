/*
 * Sealed set of payment outcomes sent as view actions. Two objects carry no data; the card
 * variants carry the target object's id and type, and the payment ones add a task id and an
 * amount.
 */
package app.payment2

import actions.ViewAction

sealed class PaymentResult : ViewAction {
    data object CytaRix : PaymentResult()
    data object Success : PaymentResult()
    data class CardBinding(
        val objectId: Long,
        val objectType: Int,
    ) : PaymentResult()

    data class AmountCardPayment(
        val taskId: Long,
        val amount: Int,
        val objectId: Long,
        val objectType: Int,
    ) : PaymentResult()

    data class TariffCardPayment(
        val taskId: Long,
        val amount: Int,
        val daysCont: Int,
        val offersCount: Int,
        val packageCost: Int,
        val objectId: Long,
        val objectType: Int,
    ) : PaymentResult()
}
