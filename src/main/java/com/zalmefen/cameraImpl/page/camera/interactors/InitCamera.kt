/*
 * Writes the orientation given at construction to the camera repository as a new CameraEntity. The
 * write is done under the same DataLocker lock and unlock pattern, with the same debug logging,
 * that CameraReducer uses for its read.
 */
package com.zalmefen.cameraImpl.page.camera.interactors

import com.zalmefen.cameraImpl.types.CameraOrientationType
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import app.camera4.CameraEntity
import app.camera4.CameraRepository

class InitCamera(
    private val dataLocker: DataLocker,
    private val cameraRepository: CameraRepository,
    private val defaultCameraOrientationType: CameraOrientationType
) {
    /**
     * Nothing is returned; a repository failure reaches the caller only after the lock has been
     * released.
     */
    suspend fun execute() {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // The value saved is fixed when InitCamera is constructed, not chosen per call, so
            // each execution writes the same orientation.
            cameraRepository.save(CameraEntity(defaultCameraOrientationType))
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
