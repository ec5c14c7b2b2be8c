/*
 * Carries the payment, recharge and insurance fields without card details; as a plain class it
 * compares by identity.
 */
package com.zalmefen.cardpayment

import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.recharge.RechargeAccountRequest

class RaltaNoRequest(
  val paymentAmount: Int,
  val rechargeAccountRequest: RechargeAccountRequest,
  val insuranceId: Long?,
  val insuranceType: Int?,
  val insurancePrice: Long
) : NavigationRequest
