/*
 * Produces the renew-additional-controls state by reading the edit task from the gateway while the
 * data lock is held, logging each lock step. A null task gives Empty; otherwise four of the task's
 * fields are copied into Success. The read happens between lock and unlock, and unlock runs in
 * finally.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.renew.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import edittaskdata.EditTaskGateway
import app.control.choice.ControlChoiceLookup

class RenewAdditionalControlsReducer(
    private val dataLocker: DataLocker,
    private val repository: EditTaskGateway
) : BaseReducer<RenewAdditionalControlsReducer.State>() {

    override suspend fun reduceState(): State {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        val data = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // Returning Empty here leaves the try block, so the finally block unlocks before the
            // caller receives it.
            val result = repository.get() ?: return State.Empty
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            // The lock is released on every path, including the empty result and errors
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Fields are read after unlock, from the object fetched while the lock was held.
        return State.Success(data.taskMetaInfo, data.renewAdditionalIds, data.lockId, data.lockTypeId)
    }

    /**
     * Empty means the gateway returned no task; Success carries the lookup, ids and nullable lock
     * values as read.
     */
    sealed class State {
        data object Empty : State()
        data class Success(
            val metaInfo: ControlChoiceLookup,
            val renewAdditionalIds: List<Int>,
            val lockId: Int?,
            val lockTypeId: Int?
        ) : State()
    }
}
