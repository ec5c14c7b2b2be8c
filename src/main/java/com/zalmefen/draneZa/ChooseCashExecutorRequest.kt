/*
 * Activity request carrying the offer, task, user, price and version, plus an optional actuality
 * date, for choosing a cash executor.
 */
package com.zalmefen.draneZa

import com.zalmefen.navigation.requests.ActivityRequest

data class ChooseCashExecutorRequest(
  val launchSource: SourceStart,
  val offerId: Long,
  val price: Int,
  val dateActual: Long?,
  val offerVersion: Int,
  val userId: Long,
  val taskId: Long,
) : ActivityRequest
