/*
 * Dialog request holding offer, user and task ids, recommendation origin and type, the previous
 * task id, and whether the offer is selected; type and previous id may be null.
 */
package com.zalmefen.taskCardImpl.pages.offers.syleBex.navigation

import com.zalmefen.analytics.RecomTaskType
import com.zalmefen.navigation.requests.DialogRequest

data class SyleBexRequest(
    val offerId: Long,
    val userId: Long,
    val taskId: Long,
    val isOpenedFromRecommendations: Boolean,
    val recommendationType: RecomTaskType?,
    val previousTaskId: Long?,
    val isOfferSelected: Boolean
) : DialogRequest
