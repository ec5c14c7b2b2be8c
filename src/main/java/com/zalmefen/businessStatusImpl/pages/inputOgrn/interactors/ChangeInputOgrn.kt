/*
 * Sets the cached OGRN input to the given string and clears its error text, running the repository
 * update while the data locker is held and logging each stage of locking and unlocking.
 */
package com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors

import app.cache.OgrnInputCacheRepository
import app.registration.ogrn.InputOgrnEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class ChangeInputOgrn(
    private val dataLocker: DataLocker,
    private val repository: OgrnInputCacheRepository,
) {
    suspend fun execute(ogrn: String) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The locker is released even if locking or the update fails
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The block runs with the cached InputOgrnEntity as receiver, which is why applyOgrn
            // is called without a target.
            repository.update {
                applyOgrn(ogrn)
            }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Error text left from an earlier value is dropped together with the old ogrn.
     */
    private fun InputOgrnEntity.applyOgrn(ogrn: String) {
        this.ogrn = ogrn
        this.errorText = null
    }
}
