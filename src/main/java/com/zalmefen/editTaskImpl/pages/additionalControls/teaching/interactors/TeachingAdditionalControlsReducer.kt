/*
 * Loads the current edit task from the repository while holding a DataLocker, and turns it into
 * the state for the teaching additional controls page. reduceState locks, reads the task, unlocks,
 * and then copies the task's meta info and teaching fields into Success, or returns Empty when the
 * repository has no task.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.teaching.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import app.control.choice.ControlChoiceLookup
import edittaskdata.EditTaskGateway

class TeachingAdditionalControlsReducer(
    private val dataLocker: DataLocker,
    private val repository: EditTaskGateway,
) : BaseReducer<TeachingAdditionalControlsReducer.State>() {

    /**
     * Success carries nullable teaching fields, so a task that exists but has no teaching values
     * set still yields Success with nulls rather than Empty.
     */
    sealed class State {
        data class Success(
            val metaInfo: ControlChoiceLookup,
            val regularityId: Int?,
            val teachingAge: Int?,
            val teachingDuration: Int?,
            val teachingLocationId: Int?,
        ) : State()

        data object Empty : State()
    }

    override suspend fun reduceState(): State {
        val locker = dataLocker
        logDebug(locker, "DataLocker, before lock", "DataStore")
        // The repository is read under the lock; it is released on every path, also when there is no task.
        val entity = try {
            locker.lock()
            logDebug(locker, "DataLocker, before block", "DataStore")
            val task = repository.get() ?: return State.Empty
            logDebug(locker, "DataLocker, after block", "DataStore")
            task
        } finally {
            logDebug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            logDebug(locker, "DataLocker, after unlock", "DataStore")
        }
        // The mapping runs after the finally block, so only the repository read is done under the
        // lock.
        return entity.run {
            State.Success(
                metaInfo = taskMetaInfo,
                regularityId = regularityId,
                teachingAge = teachingAge,
                teachingDuration = teachingDurationId,
                teachingLocationId = teachingLocationId
            )
        }
    }
}
