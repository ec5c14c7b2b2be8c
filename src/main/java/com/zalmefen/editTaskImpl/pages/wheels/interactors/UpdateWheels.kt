/*
 * Changes one selected wheel id (count, discs or radius) in the stored WheelsEntity. Each public
 * method hands a setter to update, which holds the DataLocker while it reads the entity, changes
 * it in place and saves it back, then unlocks in finally.
 */
package com.zalmefen.editTaskImpl.pages.wheels.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.wheels.model.WheelsEntity
import editTask.wheels.repository.WheelsRepository

class UpdateWheels(
    private val dataLocker: DataLocker,
    private val repository: WheelsRepository
) {
    /**
     * The read, change and save all happen while the lock is held, the same lock LoadWheels takes
     * for its save.
     */
    private suspend fun update(block: (WheelsEntity) -> Unit) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // An entity must already be stored. If get() returns null, the !! throws, nothing is
            // saved, and finally still unlocks.
            val entity = repository.get()!!
            block(entity)
            repository.save(entity)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * A null countId is written to the entity as is, the same as any other value.
     */
    suspend fun updateCount(countId: Int?) {
        update { applyCount(countId, it) }
    }

    suspend fun updateDiscs(discsId: Int?) {
        update { applyDiscs(discsId, it) }
    }

    suspend fun updateRadius(radiusId: Int?) {
        update { applyRadius(radiusId, it) }
    }

    private fun applyCount(countId: Int?, entity: WheelsEntity) {
        entity.wheelsCountId = countId
    }

    private fun applyDiscs(discsId: Int?, entity: WheelsEntity) {
        entity.wheelsDiscsId = discsId
    }

    private fun applyRadius(radiusId: Int?, entity: WheelsEntity) {
        entity.wheelsRadiusId = radiusId
    }
}
