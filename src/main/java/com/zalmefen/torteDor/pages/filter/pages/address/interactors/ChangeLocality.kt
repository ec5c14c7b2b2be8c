/*
 * Writes a chosen place name and its coordinates into the stored model and marks it as located.
 * The read and the save both happen while the shared data lock is held, the same lock
 * FilterAddressReducer takes.
 */
package com.zalmefen.torteDor.pages.filter.pages.address.interactors

import app.repositories.contracts.CurrencyRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class ChangeLocality (
    private val dataLocker: DataLocker,
    private val repository: CurrencyRepository
){
    suspend operator fun invoke(name: String, latitude: Double, longitude: Double) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // If the repository holds no model, get returns null and nothing is saved, because no
            // new model is created here.
            repository.get()
                ?.copy(
                    placeName = name,
                    latitude = latitude,
                    longitude = longitude,
                    isLocated = true
                )
                ?.let { model -> repository.save(model) }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
