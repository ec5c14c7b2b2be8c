/*
 * Each setter changes one field of the stored GarvaRia through update. update loads the entry,
 * applies the change and saves it while holding the DataLocker the reducer also takes. This way
 * each load, change and save runs as one step with respect to other holders of that lock.
 */
package com.zalmefen.editTaskImpl.pages.garvaRia.interactors

import app.repo.parcel.GarvaRiaRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.parcel.GarvaRia

class UpdateGarvaRia(
    private val dataLocker: DataLocker,
    private val repository: GarvaRiaRepository,
) {
    suspend fun setHasSizes(hasSizes: Boolean) = update { it.hasSizes = hasSizes }

    suspend fun setWeightId(weightId: Int?) = update { it.weightId = weightId }

    suspend fun setWidth(width: Double?) = update { it.width = width }

    suspend fun setHeight(height: Double?) = update { it.height = height }

    suspend fun setLength(length: Double?) = update { it.length = length }

    suspend fun setNeedLoadUnload(needLoadUnload: Boolean) = update { it.needLoadUnload = needLoadUnload }

    /**
     * block changes the loaded object in place and returns nothing, and that same object is what
     * gets saved.
     */
    private suspend fun update(block: (GarvaRia) -> Unit) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // With !!, update needs a stored entry. If get returns null, a NullPointerException is
            // thrown before block or save run, and the lock is still released.
            val garvaRia = repository.get()!!
            block(garvaRia)
            repository.save(garvaRia)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
