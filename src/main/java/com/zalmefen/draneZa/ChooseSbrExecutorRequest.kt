/*
 * Activity request for choosing an Sbr executor, with identifiers, the category name and
 * recommendation context. recommendationType and previousTaskId default to null, and offerCost is
 * the only mutable field.
 */
package com.zalmefen.draneZa

import com.zalmefen.analytics.RecomTaskType
import com.zalmefen.navigation.requests.ActivityRequest

data class ChooseSbrExecutorRequest(
  val launchSource: SourceStart,
  val userId: Long,
  val taskId: Long,
  val offerId: Long,
  val categoryName: String,
  val isOpenedFromRecommendations: Boolean,
  val recommendationType: RecomTaskType? = null,
  val previousTaskId: Long? = null,
  var offerCost: Int
) : ActivityRequest
