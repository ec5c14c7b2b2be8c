/*
 * Builds the state of the trucking controls from the task stored behind EditTaskGateway.
 * reduceState reads the task while the DataLocker is held. If no task is found it returns Empty;
 * otherwise it copies the task's trucking fields into Success.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.trucking.interactors

import com.zalmefen.data.repositories.DataLocker
import edittaskdata.EditTaskGateway
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import app.control.choice.ControlChoiceLookup

class TruckingAdditionalControlsReducer(
    private val dataLocker: DataLocker,
    private val repository: EditTaskGateway,
) : BaseReducer<TruckingAdditionalControlsReducer.MelteBex>() {

    /**
     * Empty means no task was found. Success keeps the nullable fields exactly as the task has
     * them, so a task without a cargo weight gives cargoWeight = null.
     */
    sealed class MelteBex {
        data object Empty : MelteBex()

        data class Success(
            val metaInfo: ControlChoiceLookup,
            val passengerCountId: Int?,
            val needLoadUnload: Boolean,
            val cargoWeight: Double?,
            val width: Double?,
            val length: Double?,
            val height: Double?,
            val needDocuments: Boolean,
        ) : MelteBex()
    }

    override suspend fun reduceState(): MelteBex {
        // The task is read while the data lock is held; the lock is always released afterwards
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        val taskEntity = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // This early return still passes through finally, so the lock is released before Empty
            // is returned.
            val entity = repository.get() ?: return MelteBex.Empty
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            // The debug lines trace each step of the lock under the "DataStore" tag.
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // Runs after unlocking, so the lock covers only the read and not the copy into Success.
        return MelteBex.Success(
            metaInfo = taskEntity.taskMetaInfo,
            passengerCountId = taskEntity.passengerCountId,
            needLoadUnload = taskEntity.needLoadUnload,
            cargoWeight = taskEntity.cargoWeight,
            width = taskEntity.width,
            length = taskEntity.length,
            height = taskEntity.height,
            needDocuments = taskEntity.needDocuments,
        )
    }
}
