/*
 * Saves a new current page index for the certificates pager while holding the DataLocker lock, so
 * reading, changing and saving the stored state happen as one locked step. Log calls tagged
 * "DataStore" mark each phase around the lock.
 */
package com.zalmefen.certificatesPagerImpl.interactors

import app.certificates2.CertificatesRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log

internal class UpdateCertificatesPager(
    private val dataLocker: DataLocker,
    private val repository: CertificatesRepository
) {

    suspend fun setCurrentIndex(currentIndex: Int) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // Throws IllegalStateException when repository.get() returns null; the finally block
            // still unlocks. Otherwise the returned state object is changed in place and then
            // saved.
            val currentState = checkNotNull(repository.get()) { "the pager is not initialised" }
            currentState.currentIndex = currentIndex
            repository.save(currentState)
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            // The lock is released even when locking or the block itself fails
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
