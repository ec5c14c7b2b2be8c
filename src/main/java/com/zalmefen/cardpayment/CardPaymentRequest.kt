/*
 * Models card payment requests as a sealed hierarchy of activity requests, so receivers can branch
 * exhaustively on Default or Trial while reading shared fields from the base.
 */
package com.zalmefen.cardpayment

import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.recharge.RechargeAccountRequest

/**
 * Fields are open so each subclass overrides them with its own data-class properties.
 */
sealed class CardPaymentRequest(
  open val paymentAmount: Int,
  open val rechargeAccountRequest: RechargeAccountRequest,
  open val insuranceId: Long?,
  open val insuranceType: Int?,
  open val insurancePrice: Long
) : ActivityRequest {
  /**
   * Insurance defaults to none: null id and type and a zero price.
   */
  data class Default(
    override val paymentAmount: Int,
    override val rechargeAccountRequest: RechargeAccountRequest,
    override val insuranceId: Long? = null,
    override val insuranceType: Int? = null,
    override val insurancePrice: Long = 0L
  ) : CardPaymentRequest(paymentAmount, rechargeAccountRequest, insuranceId, insuranceType, insurancePrice)

  /**
   * Same fields and defaults as Default; only the type tells them apart.
   */
  data class Trial(
    override val paymentAmount: Int,
    override val rechargeAccountRequest: RechargeAccountRequest,
    override val insuranceId: Long? = null,
    override val insuranceType: Int? = null,
    override val insurancePrice: Long = 0L
  ) : CardPaymentRequest(paymentAmount, rechargeAccountRequest, insuranceId, insuranceType, insurancePrice)
}
