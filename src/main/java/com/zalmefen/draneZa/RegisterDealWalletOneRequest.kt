/*
 * Activity request to register a deal, with the price before commission and an optional actuality
 * date and card id.
 */
package com.zalmefen.draneZa

import com.zalmefen.navigation.requests.ActivityRequest

data class RegisterDealWalletOneRequest(
  val taskId: Long,
  val offerId: Long,
  val description: String,
  val priceWithoutCommission: Int,
  val actualityDate: Long?,
  val version: Int,
  val cardId: Long?
) : ActivityRequest
