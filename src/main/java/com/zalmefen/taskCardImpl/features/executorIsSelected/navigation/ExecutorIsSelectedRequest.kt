/*
 * Carries two flags as the request that opens the executor-selected screen.
 */
package com.zalmefen.taskCardImpl.features.executorIsSelected.navigation

import com.zalmefen.navigation.requests.ActivityRequest

data class ExecutorIsSelectedRequest(
    val isSbr: Boolean,
    val hasInsurance: Boolean
): ActivityRequest
