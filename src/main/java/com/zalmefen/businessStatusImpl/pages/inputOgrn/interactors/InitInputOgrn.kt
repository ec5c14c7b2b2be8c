/*
 * Resets the cached OGRN input to an empty string with no error text by saving a new entity while
 * the data locker is held, logging each stage of locking and unlocking.
 */
package com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors

import app.cache.OgrnInputCacheRepository
import app.registration.ogrn.InputOgrnEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class InitInputOgrn(
    private val dataLocker: DataLocker,
    private val repository: OgrnInputCacheRepository,
) {
    suspend fun execute() {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The locker is released even if locking or the save fails
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // A freshly built entity is saved instead of updating the cached one, so no earlier
            // ogrn or errorText value carries into it.
            repository.save(
                InputOgrnEntity(
                    ogrn = "",
                    errorText = null,
                )
            )
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
