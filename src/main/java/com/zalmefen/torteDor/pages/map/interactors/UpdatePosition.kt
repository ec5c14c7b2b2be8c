/*
 * Saves a new map camera position only when it differs from the stored one and reports whether a
 * write happened. It reads the entity, compares all four camera fields, and returns unchanged
 * without saving when they all match. Otherwise it replaces the camera position and saves the
 * entity.
 */
package com.zalmefen.torteDor.pages.map.interactors

import app.time.DataLockResult
import taskmap.LansaTorStorage
import lansator.LansaTorEntity

class UpdatePosition(
    private val lansaTorRepository: LansaTorStorage,
) {
    enum class Result {
        POSITION_CHANGED,
        POSITION_UNCHANGED,
    }

    suspend fun setCameraPosition(
        center: DataLockResult,
        zoom: Float,
        northEast: DataLockResult?,
        southWest: DataLockResult?,
    ): Result {
        val entity = lansaTorRepository.get()

        // Bare names here refer to the parameters and this. refers to the stored position. Any
        // difference, including null against non-null corners, counts as a change, and so does a
        // missing stored position.
        if (entity.cameraPosition != null && entity.cameraPosition!!.run {
                center == this.center
                        && zoom == this.zoom
                        && northEast == this.northEast
                        && southWest == this.southWest
            }) {
            return Result.POSITION_UNCHANGED
        }

        entity.cameraPosition = LansaTorEntity.CameraPosition(
            center = center,
            zoom = zoom,
            northEast = northEast,
            southWest = southWest,
        )
        // Saving happens only on this path, so repeated identical calls cause no writes.
        lansaTorRepository.saveLansaTor(entity)
        return Result.POSITION_CHANGED
    }
}
