/*
 * Produces the house controls state by reading the stored edit-task data under DataLocker. It
 * returns Empty when the repository gives null, and otherwise Success holding the task's choice
 * lookup and the house field values copied as they are.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.house.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import app.control.choice.ControlChoiceLookup
import edittaskdata.EditTaskGateway

class HouseAdditionalControlsReducer(
    private val dataLocker: DataLocker,
    private val repository: EditTaskGateway
) : BaseReducer<HouseAdditionalControlsReducer.State>() {

    sealed class State {
        data class Success(
            val metaInfo: ControlChoiceLookup,
            val lodgingId: Int?,
            val periodicityId: Int?,
            val additionalServices: List<Int>,
            val windowsCountId: Int?,
            val objectOfDestruction: Int?,
            val placeOfDestruction: Int?
        ) : State()
        /**
         * Returned when the repository has no data, which lets callers tell missing data apart
         * from a task whose ids are all null.
         */
        data object Empty : State()
    }

    // The task is read while the data lock is held; the lock is released on every path.
    override suspend fun reduceState(): State {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        return try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val data = repository.get()
            if (data == null) {
                State.Empty
            } else {
                AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
                // Arguments are positional and follow the Success field order, so taskMetaInfo
                // becomes metaInfo and each nullable id passes null through unchanged.
                State.Success(
                    data.taskMetaInfo,
                    data.houseLodgingId,
                    data.housePeriodicityId,
                    data.additionalServices,
                    data.windowsCountId,
                    data.objectOfDestruction,
                    data.placeOfDestruction
                )
            }
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
