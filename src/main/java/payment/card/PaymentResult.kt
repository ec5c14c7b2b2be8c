/*
 * Outcomes of a payment flow delivered as view actions: either a plain success, or a card payment
 * carrying the task, amounts, counts and target object.
 */
package payment.card

import actions.ViewAction

sealed class PaymentResult : ViewAction {

    object PaymentSuccess : PaymentResult() {
        /**
         * Equality by type, so any PaymentSuccess reference compares equal.
         */
        override fun equals(other: Any?): Boolean = this === other || other is PaymentSuccess

        override fun hashCode(): Int = -1106256693

        override fun toString(): String = "Success"
    }

    data class CardPayment(
        val taskId: Long,
        val amount: Int,
        val daysCont: Int,
        val offersCount: Int,
        val packageCost: Int,
        val objectId: Long,
        val objectType: Int
    ) : PaymentResult()
}
