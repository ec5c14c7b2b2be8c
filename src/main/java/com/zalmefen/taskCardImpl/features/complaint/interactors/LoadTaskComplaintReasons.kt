/*
 * Loads complaint reasons through the loader and, on success, turns each into an unselected
 * reason, keeping the one coded "Other" apart from the rest. It then saves them to the repository
 * as a fresh selection with empty free text, holding the data lock only around the save. A load
 * error is returned as Result.Error carrying the network error, and nothing is saved in that case.
 */
package com.zalmefen.taskCardImpl.features.complaint.interactors

import cancelreasons.OtherReasonSelection
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.data.results.ComplaintsReasonsLoader
import errors2.NetworkError
import app.data.taskcomplaint.TaskComplaintRepository

class LoadTaskComplaintReasons(
    private val dataLocker: DataLocker,
    private val repository: TaskComplaintRepository,
    private val complaintReasonsUseCase: ComplaintsReasonsLoader,
) {
    suspend fun execute() = when (val result = complaintReasonsUseCase.load()) {
        is ComplaintsReasonsLoader.ComplaintsReasonsResult.Error -> Result.Error(result.networkError)
        is ComplaintsReasonsLoader.ComplaintsReasonsResult.Success -> {
            // Reasons keep the loader's order; only the "Other" entry is taken out of this list.
            val reasons = mutableListOf<OtherReasonSelection.Reason>()
            var otherReason: OtherReasonSelection.Reason? = null
            result.complaintsReasons.forEach { dto ->
                val reason = OtherReasonSelection.Reason(
                    code = dto.reasonCode,
                    text = dto.reasonText,
                    isSelected = false,
                )
                // With several entries coded "Other", each assignment overwrites the last, so only
                // the final one is kept; with none, otherReason stays null.
                if (dto.reasonCode == "Other") {
                    otherReason = reason
                } else {
                    reasons.add(reason)
                }
            }
            AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
            try {
                dataLocker.lock()
                AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                // Saving replaces whatever the reducer would read next, so any earlier selection
                // or typed text is reset.
                repository.save(
                    OtherReasonSelection(
                        reasons = reasons,
                        otherReason = otherReason,
                        otherReasonText = "",
                    )
                )
                AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            } finally {
                // The finally block releases the lock even if save throws, and the exception then
                // propagates after unlock.
                AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
            }
            Result.Success
        }
    }

    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
