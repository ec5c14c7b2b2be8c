/*
 * Closes a task by reading the currently selected reason and sending its action code and text for
 * the request's task id. The sender's outcome is then mapped onto this class's own result type.
 * When no reason is selected, no network call is made.
 */
package com.zalmefen.taskCardImpl.features.closeTask.main.interactors

import com.zalmefen.network.interactors.tasks.SendCloseTaskReason
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskRequest
import errors2.NetworkError

class CloseTask(
    private val sendCloseTaskReason: SendCloseTaskReason,
    private val getSelectedReasonType: GetSelectedReasonType,
    private val request: CloseTaskRequest
) {
    suspend fun execute(): CloseTaskResult {
        val selectedReasonType = getSelectedReasonType.execute()
        return if (selectedReasonType.reason != null) {
            val selectedReason = selectedReasonType.reason
            val result = sendCloseTaskReason.execute(
                taskId = request.taskId,
                action = selectedReason.type.action,
                reason = selectedReason.text
            )
            // Each sender result maps to exactly one CloseTaskResult, so callers never see the
            // network layer's types.
            when (result) {
                is SendCloseTaskReason.Result.Success -> CloseTaskResult.Success
                SendCloseTaskReason.Result.ExecutorSelected -> CloseTaskResult.ExecutorSelected
                SendCloseTaskReason.Result.TaskClosed -> CloseTaskResult.TaskClosed
                is SendCloseTaskReason.Result.Error -> CloseTaskResult.Error(result.networkError)
            }
        } else {
            CloseTaskResult.NoSelectedOption
        }
    }

    sealed class CloseTaskResult {
        data object Success : CloseTaskResult()
        data object ExecutorSelected : CloseTaskResult()
        data object NoSelectedOption : CloseTaskResult()
        data object TaskClosed : CloseTaskResult()
        data class Error(val networkError: NetworkError) : CloseTaskResult()
    }
}
