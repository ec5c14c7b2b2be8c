/*
 * Sets the recurrent-payment flag on the stored package while holding the data lock, and releases
 * that lock on both the success and failure paths.
 */
package com.zalmefen.tariffsImpl.pages.garneNo.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.tariffs.cache.BuyUnlimitedPackRepository

class SetRecurrentPayment(
    private val dataLocker: DataLocker,
    private val garneNoPackageRepository: BuyUnlimitedPackRepository
) {

    suspend operator fun invoke(isRecurrent: Boolean) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            // Because lock() sits inside the try, a failure while locking also reaches the catch,
            // which calls unlock().
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // If the repository has no package, the !! throws, and the catch still releases the
            // lock before rethrowing.
            val pack = garneNoPackageRepository.get()!!

            pack.isRecurrentPackage = isRecurrent

            garneNoPackageRepository.save(pack)
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } catch (e: Throwable) {
            // Release the lock before propagating the failure
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
            throw e
        }
        // This is reached only when the try block finishes without throwing, so unlock() runs once
        // per call.
        AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
        dataLocker.unlock()
        AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
    }

}
