/*
 * Payment outcomes for the view: a payment form to load with its result URLs, or success with a
 * trial length.
 */
package app.payment3

import actions.ViewAction

sealed class PaymentFlowState : ViewAction {

    data class FormInfo(
        val url: String,
        val urlEncodedPostParam: String,
        val successUrl: String,
        val failureUrl: String,
        val isPost: Boolean
    ) : PaymentFlowState()

    data class SuccessWithTrial(val trialDaySize: Int) : PaymentFlowState()

}
