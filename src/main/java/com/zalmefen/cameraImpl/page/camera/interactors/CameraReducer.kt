/*
 * Loads the saved camera orientation and turns it into screen state. The repository read is
 * wrapped in the DataLocker's lock and unlock, with debug logs at each step. A missing entity
 * becomes Empty, and a stored one becomes Success carrying its orientation.
 */
package com.zalmefen.cameraImpl.page.camera.interactors

import com.zalmefen.cameraImpl.types.CameraOrientationType
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import app.camera4.CameraRepository

class CameraReducer(
    private val dataLocker: DataLocker,
    private val cameraRepository: CameraRepository
): BaseReducer<CameraReducer.State>() {

    sealed class State {
        data object Empty : State() {
            /**
             * Gives a readable name in logs and state dumps, where the data object default would
             * be used otherwise.
             */
            override fun toString(): String {
                return "Empty"
            }
        }

        data class Success(
            val cameraOrientationType: CameraOrientationType
        ) : State()
    }

    override suspend fun reduceState(): State {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        // The repository read happens only between lock and unlock, so it does not interleave with
        // other holders of the same DataLocker, such as InitCamera's save.
        val entity = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            val result = cameraRepository.get()
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // For example, an empty repository gives Empty, and a stored REAR entity gives
        // Success(REAR).
        return if (entity == null) State.Empty else State.Success(cameraOrientationType = entity.cameraOrientationType)
    }
}
