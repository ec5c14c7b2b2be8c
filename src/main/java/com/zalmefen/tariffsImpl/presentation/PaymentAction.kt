/*
 * Describes the view action carrying the URLs, params and order id for a Need3DSRequest payment
 * step.
 */
package com.zalmefen.tariffsImpl.presentation

import actions.ViewAction

sealed class PaymentAction : ViewAction {

    data class Need3DSRequest(
        val actionUrl: String,
        val params: String,
        val successUrl: String,
        val failUrl: String,
        val orderId: Long
    ) : PaymentAction()

}
