/*
 * Actions the purchase controller sends its view: load a URL, show the acquire title, or show a
 * success, payment-error or must-be-verified dialog.
 */
package com.zalmefen.insuranceImpl.purchase.presentation

import actions.ViewAction

sealed class PurchaseAction : ViewAction {
    data class LoadUrl(val url: String) : PurchaseAction()
    data object ShowAcquireTitle : PurchaseAction()
    data object ShowSuccessfullyInsuredDialog : PurchaseAction()
    data object ShowPaymentErrorDialog : PurchaseAction()
    data object ShowMustBeVerifiedDialog : PurchaseAction()
}
