/*
 * Immutable DialogRequest describing a task, an offer and an executor; the executor's names may be
 * null, but taskName is required.
 */
package com.zalmefen.pelvaLio

import com.zalmefen.navigation.requests.DialogRequest

data class FinishTaskRateExecutorRequest(
    val taskId: Long,
    val offerId: Long,
    val executorFirstName: String?,
    val executorLastName: String?,
    val taskName: String,
    val executorState: ExecutorState,
    val isB2b: Boolean,
    val isSbr: Boolean
) : DialogRequest {
    /**
     * Because it is nested, it is a distinct type from the same-named enum in
     * FinishTaskSelectIsCompletedRequest.
     */
    enum class ExecutorState {
        COMPLETED, UNCOMPLETED, UNKNOWN
    }
}
