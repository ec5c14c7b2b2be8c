/*
 * Saves a new current index for the photo pager by reading the stored record, changing its index
 * and saving it back, all between lock() and unlock() calls on the shared data locker. Each step
 * around the lock is logged with the DataStore tag.
 */
package com.zalmefen.photoPagerImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import app.photo.pager.PhotoPagerRepository

class UpdatePhotoPager(
    private val dataLocker: DataLocker,
    private val repository: PhotoPagerRepository,
) {
    suspend fun execute(currentIndex: Int) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        // The lock is released even when locking itself fails
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // If nothing is stored yet, requireNotNull throws, nothing is saved, and the finally
            // block still unlocks.
            requireNotNull(repository.get()).also {
                it.currentIndex = currentIndex
                repository.save(it)
            }
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
