/*
 * Builds the design page state from the edit-task gateway and holds DataLocker's lock while it
 * reads. The state is Empty when the gateway returns no entity. Otherwise it is Success, carrying
 * the entity's meta info and person type.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.design.interactors

import app.control.choice.ControlChoiceLookup
import com.zalmefen.data.repositories.DataLocker
import edittaskdata.EditTaskGateway
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger

class DesignAdditionalControlsReducer constructor(
    private val dataLocker: DataLocker,
    private val repository: EditTaskGateway,
) : BaseReducer<DesignAdditionalControlsReducer.State>() {

    override suspend fun reduceState(): State {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        // The repository is read while the lock is held; the lock is released on every exit path.
        val editTaskEntity = try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // The early return of Empty still passes through finally, so the lock is released
            // before this function returns.
            val entity = repository.get() ?: return State.Empty
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Built after the lock is released, and uses only the entity that has already been read.
        return State.Success(editTaskEntity.taskMetaInfo, editTaskEntity.personType)
    }

    sealed class State {
        data object Empty : State()
        data class Success(
            val metaInfo: ControlChoiceLookup,
            val personType: Int?,
        ) : State()
    }
}
