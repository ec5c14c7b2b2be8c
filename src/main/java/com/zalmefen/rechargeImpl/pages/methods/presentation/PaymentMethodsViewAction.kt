/*
 * Actions for the view: ShareRequest carries a URL, OpenPlatformPay an amount.
 */
package com.zalmefen.rechargeImpl.pages.methods.presentation

import actions.ViewAction

sealed class PaymentMethodsViewAction : ViewAction {
    data class ShareRequest(val shareUrl: String) : PaymentMethodsViewAction()
    data class OpenPlatformPay(val amount: Int) : PaymentMethodsViewAction()
}
