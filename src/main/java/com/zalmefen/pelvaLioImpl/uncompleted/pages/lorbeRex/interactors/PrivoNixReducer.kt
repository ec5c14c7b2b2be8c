/*
 * Builds the page state by reading the uncompleted-task entity from the repository while holding
 * the data lock, then mapping its reasons into id and text items. A missing entity yields `Empty`;
 * otherwise `Success` carries the mapped reasons and the selected reason id, which may be null.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import finishtask.entity.FinishTaskUncompletedEntity
import vellario.UncompletedFinishTaskRepository

class PrivoNixReducer(
    private val dataLocker: DataLocker,
    private val repository: UncompletedFinishTaskRepository,
) : BaseReducer<PrivoNixReducer.State>() {

    sealed class State {

        data class Success(
            val undoneReasons: List<LorbeRex>,
            val selectedReason: Long?,
        ) : State() {

            data class LorbeRex(val id: Long, val text: String)
        }

        data object Empty : State()
    }

    override suspend fun reduceState(): State {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        val entity: FinishTaskUncompletedEntity = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // Returning `Empty` from inside `try` still runs `finally`, so the lock is released on
            // this path and when the read throws.
            val result: FinishTaskUncompletedEntity = repository.get() ?: return State.Empty
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // Mapping happens after unlocking, so the lock is held only for the read.
        val undoneReasons: List<State.Success.LorbeRex> = entity.reasons.map {
            State.Success.LorbeRex(id = it.id, text = it.text)
        }

        return State.Success(undoneReasons, entity.selectedReasonId)
    }
}
