/*
 * Saves a blank template (empty name and description, not uploading) while holding the DataLocker
 * lock. It uses the same lock, log and unlock pattern as the reducer's read.
 */
package com.zalmefen.addOfferImpl.pages.templateCreate.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import soltebex.WelroBexEntity
import soltebex.WelroBexRepository

class InitCreateWelroBex(
    private val locker: DataLocker,
    private val repository: WelroBexRepository
) {

    suspend fun execute() {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // If get later returns this entity, the reducer maps it to Success with empty strings
            // and isUploading false, not Empty.
            repository.save(
                entity = WelroBexEntity(
                    name = "",
                    description = "",
                    isUploading = false
                )
            )
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
