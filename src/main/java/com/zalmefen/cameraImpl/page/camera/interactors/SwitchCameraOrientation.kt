/*
 * Flips the stored camera orientation between rear and frontal while holding the shared
 * DataLocker. execute reads the current parameters from CameraRepository, then saves a copy of
 * them with the other orientation. It returns Empty when nothing is stored and Success after a
 * save. The logDebug calls mark each lock, read, save and unlock step under the DataStore tag.
 */
package com.zalmefen.cameraImpl.page.camera.interactors

import app.camera4.CameraRepository
import com.zalmefen.cameraImpl.types.CameraOrientationType
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug

class SwitchCameraOrientation(
    private val locker: DataLocker,
    private val repository: CameraRepository,
) {

    suspend fun execute(): OrientationResult {
        locker.logDebug("DataLocker, before lock", "DataStore")
        // The locker stays held from the read through the save, and is released on every path,
        // including when reading the repository throws.
        val oldParams = try {
            locker.lock()
            locker.logDebug("DataLocker, before block", "DataStore")
            val params = repository.get()
            locker.logDebug("DataLocker, after block", "DataStore")
            params
        } catch (e: Throwable) {
            locker.logDebug("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.logDebug("DataLocker, after unlock", "DataStore")
            throw e
        }

        // A null read means no parameters are stored. Nothing is saved, and the lock must be
        // released here because no finally covers this path.
        if (oldParams == null) {
            locker.unlock()
            return OrientationResult.Empty
        }

        // The when expression covers both orientation values, so a REAR read saves FRONTAL and a
        // second call restores REAR.
        val newOrientation = when (oldParams.cameraOrientationType) {
            CameraOrientationType.REAR -> {
                CameraOrientationType.FRONTAL
            }
            CameraOrientationType.FRONTAL -> {
                CameraOrientationType.REAR
            }
        }
        // If save throws, finally still unlocks and the exception propagates, so Success is
        // returned only after a completed save.
        try {
            locker.logDebug("DataLocker, before block", "DataStore")
            repository.save(oldParams.copy(cameraOrientationType = newOrientation))
            locker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            locker.logDebug("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.logDebug("DataLocker, after unlock", "DataStore")
        }

        return OrientationResult.Success
    }

    sealed class OrientationResult {

        data object Empty : OrientationResult()

        data object Success : OrientationResult()
    }
}
