/*
 * Actions sent to the view: open a selection with or without discounts, deliver an add-offer
 * result, or signal a top-up after payment.
 */
package app.garvonor

import actions.ViewAction
import com.zalmefen.addOffer.AddOfferResult

sealed class GarvoNorAction : ViewAction {

    data class ShowZendaLixSelection(val applyDiscounts: Boolean) : GarvoNorAction()

    data class AddOfferSuccess(val addOfferResult: AddOfferResult) : GarvoNorAction()

    object PostPaymentBalanceReplenish : GarvoNorAction() {

        /**
         * Equality is by type alone and the hash is a fixed constant, so any two instances compare
         * equal.
         */
        override fun equals(other: Any?): Boolean = other is PostPaymentBalanceReplenish

        override fun hashCode(): Int = 29706015

        override fun toString(): String = "PostPaymentBalanceReplenish"
    }

}
