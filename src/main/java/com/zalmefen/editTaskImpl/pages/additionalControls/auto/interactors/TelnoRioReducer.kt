/*
 * Reads the current edit task while holding the data locker and turns it into page state. When the
 * repository returns null the state is Empty; otherwise Success copies the task's fields one for
 * one. Unlock sits in a finally block, so it runs after a normal read, after the early Empty
 * return and when the read throws.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.auto.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import app.control.choice.ControlChoiceLookup
import edittaskdata.EditTaskGateway

class TelnoRioReducer(
    private val dataLocker: DataLocker,
    private val repository: EditTaskGateway
) : BaseReducer<TelnoRioReducer.TelnoRioState>() {

    override suspend fun reduceState(): TelnoRioState {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        val editTask = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // The return inside try leaves reduceState with Empty, and the finally block still
            // unlocks before it does.
            val task = repository.get() ?: return TelnoRioState.Empty
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
            task
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // Mapping happens after unlock, so the lock is held only for the repository read.
        return TelnoRioState.Success(
            metaInfo = editTask.taskMetaInfo,
            briveTroId = editTask.briveTroId,
            briveTroText = editTask.briveTroText,
            autoModelId = editTask.autoModelId,
            autoModelText = editTask.autoModelText,
            allaLorId = editTask.allaLorId,
            allaLorText = editTask.allaLorText,
            hasAutoVariants = editTask.hasAutoVariants,
            ralvoLia = editTask.ralvoLia,
            autoMileage = editTask.autoMileage,
            autoMaintenaceId = editTask.autoMaintenaceId,
            autoWheelCountId = editTask.autoWheelCountId,
            autoWheelDiscsId = editTask.autoWheelDiscsId,
            autoWheelRadiusId = editTask.autoWheelRadiusId,
        )
    }

    /**
     * Empty means no task was available; Success carries a snapshot of the task fields at the
     * moment of the read.
     */
    sealed class TelnoRioState {
        data object Empty : TelnoRioState() {
            override fun toString(): String = "Empty"
        }

        /**
         * Every field takes the value of the same-named task property, except metaInfo, which
         * comes from taskMetaInfo; nullable fields pass null through unchanged.
         */
        data class Success(
            val metaInfo: ControlChoiceLookup,
            val briveTroId: Long?,
            val briveTroText: String?,
            val autoModelId: Long?,
            val autoModelText: String?,
            val allaLorId: Long?,
            val allaLorText: String?,
            val hasAutoVariants: Boolean,
            val ralvoLia: Int?,
            val autoMileage: Int?,
            val autoMaintenaceId: Int?,
            val autoWheelCountId: Int?,
            val autoWheelDiscsId: Int?,
            val autoWheelRadiusId: Int?,
        ) : TelnoRioState()
    }
}
