/*
 * Reads the stored task complaint while holding the shared data lock and reduces it to the
 * selected reason's code, plus free text when the other reason is selected. The lock is taken
 * before the repository read and released in finally, which also covers the early return when
 * nothing is stored.
 */
package com.zalmefen.taskCardImpl.features.complaint.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.data.taskcomplaint.TaskComplaintRepository

class GetComplaintReasonInfo(
    private val dataLocker: DataLocker,
    private val repository: TaskComplaintRepository
) {

    sealed class ReasonInfo {
        data class Success(
            val reasonCode: String,
            val otherReasonText: String?
        ) : ReasonInfo()

        data object Empty : ReasonInfo()
    }

    suspend fun execute(): ReasonInfo {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val taskComplaint = repository.get() ?: return ReasonInfo.Empty

            val otherReason = taskComplaint.otherReason

            // A selected entry in reasons takes priority over a selected other reason; if neither
            // is selected, the result is Empty.
            val reason =
                taskComplaint.reasons.firstOrNull { it.isSelected }
                    ?: otherReason?.takeIf { it.isSelected }

            return if (reason != null) {
                // The free text is filled whenever the other reason is selected, whichever entry
                // supplied the code.
                ReasonInfo.Success(
                    reasonCode = reason.code,
                    otherReasonText = otherReason?.takeIf { it.isSelected }?.let { taskComplaint.otherReasonText }
                )
            } else {
                ReasonInfo.Empty
            }
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
