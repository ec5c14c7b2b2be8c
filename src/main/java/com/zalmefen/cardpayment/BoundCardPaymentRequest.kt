/*
 * Bundles a payment by a card, identified by its UUID, system and number tail, with the recharge
 * request and optional insurance as a navigation request.
 */
package com.zalmefen.cardpayment

import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.types.BankCardSystem

data class BoundCardPaymentRequest(
  val paymentAmount: Int,
  val cardSystem: BankCardSystem,
  val cardNumberTail: String,
  val cardUuid: String,
  val rechargeAccountRequest: RechargeAccountRequest,
  val insuranceId: Long?,
  val insuranceType: Int?,
  val insurancePrice: Long
) : NavigationRequest
