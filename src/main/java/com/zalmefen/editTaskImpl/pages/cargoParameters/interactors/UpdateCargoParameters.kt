/*
 * Applies single-field edits to the stored cargo-parameters record. Each public method passes a
 * setter lambda to update. update holds the DataLocker, reads the entity, changes it in place and
 * saves it back, so every edit is a read-modify-write done under the lock. The record must already
 * exist, for example as saved by LoadCargoParameters.
 */
package com.zalmefen.editTaskImpl.pages.cargoParameters.interactors

import cargo.CargoParametersEntity
import editTask.cargoParameters.repository.CargoParametersRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class UpdateCargoParameters(
    private val dataLocker: DataLocker,
    private val repository: CargoParametersRepository,
) {
    suspend fun updateLoadLift(liftType: Int?) {
        update { entity ->
            entity.loadLiftType = liftType
        }
    }

    suspend fun updateWeight(weight: Double?) {
        update { entity ->
            entity.weight = weight
        }
    }

    suspend fun updateWidth(width: Double?) {
        update { entity ->
            entity.width = width
        }
    }

    suspend fun updateHeight(height: Double?) {
        update { entity ->
            entity.height = height
        }
    }

    suspend fun updateLength(length: Double?) {
        update { entity ->
            entity.length = length
        }
    }

    suspend fun updateLoadFloor(loadFloor: Int?) {
        update { entity ->
            entity.loadFloor = loadFloor
        }
    }

    suspend fun updateUnloadLift(liftType: Int?) {
        update { entity ->
            entity.unloadLiftType = liftType
        }
    }

    /**
     * Only the checked flag changes; the visibility flags derived from the metadata at load time
     * stay as they were.
     */
    suspend fun updateNeedLoadUnload(needLoadUnload: Boolean) {
        update { entity ->
            entity.loadUnloadChecked = needLoadUnload
        }
    }

    /**
     * Only the flag changes; stored width, height and length are kept whether it is checked or
     * unchecked.
     */
    suspend fun updateIsChecked(isChecked: Boolean) {
        update { entity ->
            entity.isSizesChecked = isChecked
        }
    }

    suspend fun updateUnloadFloor(unloadFloor: Int?) {
        update { entity ->
            entity.unloadFloor = unloadFloor
        }
    }

    private suspend fun update(block: (CargoParametersEntity) -> Unit) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // If no record has been saved yet, get returns null and this assertion throws before
            // the block runs.
            val entity = repository.get()!!
            block(entity)
            repository.save(entity)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            // The finally block releases the lock even when get, the block or save throws.
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
