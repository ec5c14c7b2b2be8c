/*
 * Requests the payment-success step for an amount, naming where to redirect afterwards.
 */
package com.zalmefen.cardpayment

import com.zalmefen.navigation.requests.ActivityRequest

data class PaymentSuccessRequest(
  val amount: Int,
  val redirectType: RedirectType
) : ActivityRequest {

  enum class RedirectType {
    PROFILE, DOCUMENTS, BACK
  }
}
