/*
 * Immutable DialogRequest with the same fields as FinishTaskRateExecutorRequest, plus
 * isCreatorFinishingFirst.
 */
package com.zalmefen.pelvaLio

import com.zalmefen.navigation.requests.DialogRequest

data class FinishTaskSelectIsCompletedRequest(
    val taskId: Long,
    val offerId: Long,
    val executorFirstName: String?,
    val executorLastName: String?,
    val taskName: String,
    val executorState: ExecutorState,
    val isB2b: Boolean,
    val isSbr: Boolean,
    val isCreatorFinishingFirst: Boolean
) : DialogRequest {
    /**
     * A separate nested type, so turning a FinishTaskRateExecutorRequest.ExecutorState into this
     * one needs an explicit mapping, for example by name.
     */
    enum class ExecutorState {
        COMPLETED, UNCOMPLETED, UNKNOWN
    }
}
