/*
 * Activity request with the same fields as ChooseSbrExecutorRequest, except that
 * recommendationType and previousTaskId have no defaults and must be passed, possibly as null.
 */
package com.zalmefen.draneZa

import com.zalmefen.analytics.RecomTaskType
import com.zalmefen.navigation.requests.ActivityRequest

data class DraneZaViaVariantsPaymentRequest(
  val launchSource: SourceStart,
  val userId: Long,
  val taskId: Long,
  val offerId: Long,
  val categoryName: String,
  val isOpenedFromRecommendations: Boolean,
  val recommendationType: RecomTaskType?,
  val previousTaskId: Long?,
  var offerCost: Int
) : ActivityRequest
