/*
 * View actions a recharge controller sends to open the web payment page or return to payment
 * method selection.
 */
package app.recharge2

import com.zalmefen.rechargeImpl.pages.webPayment.navigation.WebPaymentRequest
import actions.ViewAction

sealed class PaymentNavigationAction : ViewAction {
    data object GoBackToPaymentMethods : PaymentNavigationAction()

    data class ShowWebPayment(val request: WebPaymentRequest) : PaymentNavigationAction()
}
