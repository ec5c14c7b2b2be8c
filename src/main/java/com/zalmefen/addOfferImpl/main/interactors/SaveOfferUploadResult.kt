/*
 * Stores an upload message through the repository only while holding the DataLocker lock, logging
 * each step of the lock cycle.
 */
package com.zalmefen.addOfferImpl.main.interactors

import qualeRix.AutoModule
import addoffer.cache.UploadMessageRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logData

class SaveOfferUploadResult(
    private val dataLocker: DataLocker,
    private val offerUploadMessageRepository: UploadMessageRepository
) {

    suspend operator fun invoke(message: String) {
        with(dataLocker) {
            logData("DataLocker, before lock", "DataStore")
            try {
                // lock() sits inside the try, so the finally block calls unlock() even if lock()
                // or save throws.
                lock()
                logData("DataLocker, before block", "DataStore")
                offerUploadMessageRepository.save(
                    AutoModule(message)
                )
                logData("DataLocker, after block", "DataStore")
            } finally {
                logData("DataLocker, before unlock", "DataStore")
                unlock()
                logData("DataLocker, after unlock", "DataStore")
            }
        }
    }
}
