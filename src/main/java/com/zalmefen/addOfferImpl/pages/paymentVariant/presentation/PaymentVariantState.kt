/*
 * A view action that carries the trial length in days for a successful trial.
 */
package com.zalmefen.addOfferImpl.pages.paymentVariant.presentation

import actions.ViewAction

sealed class PaymentVariantState : ViewAction {

    data class SuccessWithTrial(val trialDaySize : Int) : PaymentVariantState()

}
