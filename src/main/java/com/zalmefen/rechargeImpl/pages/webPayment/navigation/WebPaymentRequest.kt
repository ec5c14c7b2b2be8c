/*
 * Navigation payload for a web payment: target URL, HTTP method, parameters, amount, payment
 * method and order id.
 */
package com.zalmefen.rechargeImpl.pages.webPayment.navigation

import com.zalmefen.navigation.requests.NavigationRequest

data class WebPaymentRequest(
    val amount: Int,
    val url: String,
    val method: String,
    val parameters: Map<String, String>,
    val paymentMethod: String,
    val orderId: Long
) : NavigationRequest
