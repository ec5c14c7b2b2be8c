/*
 * Navigation actions for the recharge flow: web payment, showing a created order, errors and
 * closing.
 */
package app.recharge

import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.rechargeImpl.pages.webPayment.navigation.WebPaymentRequest

interface RechargeRouter {

    fun openWebPayment(request: WebPaymentRequest)

    fun showRechargeOrder(rechargeRequest: RechargeAccountRequest, amount: Int, createdOrderId: Long)

    fun showError()

    fun close()
}
