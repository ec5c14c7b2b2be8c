/*
 * Builds the reasons page state by reading close-task info while holding the data lock, then maps
 * it to Reason items, or to Error when nothing is stored.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logMessage
import app.taskclose.CloseTaskInfoRepository

class CloseTaskReasonReducer(
    private val dataLocker: DataLocker,
    private val repository: CloseTaskInfoRepository,
) : BaseReducer<CloseTaskReasonReducer.State>() {

    override suspend fun reduceState(): State {
        dataLocker.logMessage("DataLocker, before lock", "DataStore")
        val info = try {
            // Unlock is in finally, so the lock is released even if repository.get throws, and
            // that exception still propagates out of reduceState.
            dataLocker.lock()
            dataLocker.logMessage("DataLocker, before block", "DataStore")
            repository.get().also {
                dataLocker.logMessage("DataLocker, after block", "DataStore")
            }
        } finally {
            dataLocker.logMessage("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logMessage("DataLocker, after unlock", "DataStore")
        }
        // A null result gives State.Error; otherwise each reason keeps its text and selection, and
        // the error flag is copied as is.
        info?.let {
            return State.Value(
                reasons = it.reasonsEntity.reasons.map { reason ->
                    Reason(
                        id = reason.type.ordinal.toLong(),
                        text = reason.text,
                        isSelected = reason.isSelected,
                    )
                },
                isError = it.reasonsEntity.isError,
            )
        } ?: return State.Error
    }

    sealed class State {

        data object Error : State()

        data class Value(
            val reasons: List<Reason>,
            val isError: Boolean,
        ) : State()
    }

    data class Reason(
        val id: Long,
        val text: String,
        val isSelected: Boolean,
    )
}
