/*
 * Clears the selected categories of the stored limited-pack cart selection and saves it back, all
 * while holding the data lock. Log lines trace each stage of taking and releasing the lock. The
 * stored selection must already exist, or the call throws.
 */
package com.zalmefen.tariffsImpl.pages.limitedCart.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.tariffs.cache.LimitedPacksRepository

class ClearAllCategories(
    private val dataLocker: DataLocker,
    private val limitedPackageRepository: LimitedPacksRepository
) {

    suspend operator fun invoke() {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // A missing selection throws NullPointerException here, so nothing is cleared or
            // saved.
            val cartSelection = limitedPackageRepository.get()!!
            cartSelection.selectedCategories.clear()
            // Saving before unlock keeps this read-modify-write from interleaving with other code
            // that takes the same lock.
            limitedPackageRepository.save(cartSelection)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            // The lock is released even when locking or the block itself failed
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

}
