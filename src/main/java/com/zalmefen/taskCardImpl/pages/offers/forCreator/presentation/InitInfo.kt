/*
 * Immutable launch parameters for the offers page; TaskEventCollector matches incoming reservation
 * results against taskId.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import com.zalmefen.analytics.RecomTaskType

data class InitInfo(
    val taskId: Long,
    val focusedOfferId: Long?,
    val isOpenedFromRecommendations: Boolean,
    val recommendationType: RecomTaskType?,
    val previousTaskId: Long?,
    val isSecondTab: Boolean,
)
