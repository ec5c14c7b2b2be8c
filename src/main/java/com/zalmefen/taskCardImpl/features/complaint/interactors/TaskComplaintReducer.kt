/*
 * Reads the stored complaint selection under the data lock and maps it into view state: Empty when
 * the repository holds nothing, otherwise Loaded with the ordinary reasons, the separate "Other"
 * reason and its free text. It uses the same lock and repository types as
 * LoadTaskComplaintReasons, so reads and saves guarded by one DataLocker instance cannot overlap.
 */
package com.zalmefen.taskCardImpl.features.complaint.interactors

import cancelreasons.OtherReasonSelection
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import app.data.taskcomplaint.TaskComplaintRepository

class TaskComplaintReducer(
    private val dataLocker: DataLocker,
    private val repository: TaskComplaintRepository,
) : BaseReducer<TaskComplaintReducer.State>() {

    override suspend fun reduceState(): State {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val data = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Nothing stored yet: the lock is still released by the finally block
            val selection = repository.get() ?: return State.Empty
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            selection
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Mapping runs after unlock, so the lock covers only the repository read.
        return State.Loaded(
            reasons = data.reasons.map(::mapReason),
            otherReason = data.otherReason?.let(::mapReason),
            otherReasonText = data.otherReasonText,
        )
    }

    /**
     * The copy keeps code, text and selection flag unchanged, so State does not expose the storage
     * type.
     */
    private fun mapReason(reason: OtherReasonSelection.Reason) = State.Loaded.Reason(
        code = reason.code,
        text = reason.text,
        isSelected = reason.isSelected,
    )

    sealed class State {
        data object Empty : State()
        // Unlike Empty and Reason, Loaded is a plain class, so two Loaded values with equal
        // contents are not equal.
        class Loaded(
            val reasons: List<Reason>,
            val otherReason: Reason?,
            val otherReasonText: String,
        ) : State() {
            data class Reason(
                val code: String,
                val text: String,
                val isSelected: Boolean,
            )
        }
    }
}
