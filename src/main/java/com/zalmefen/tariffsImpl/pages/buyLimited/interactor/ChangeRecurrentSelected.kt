/*
 * Sets the recurrent flag on the stored buy-limited package. It reads the package, changes it and
 * saves it back, all between dataLocker.lock() and unlock(), and logs each stage with "DataStore".
 */
package com.zalmefen.tariffsImpl.pages.buyLimited.interactor

import offers.buylimited.BuyLimitedPackageRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log

class ChangeRecurrentSelected(
    private val dataLocker: DataLocker,
    private val buyLimitedPackageRepository: BuyLimitedPackageRepository
) {

    suspend operator fun invoke(isRecurrentSelected: Boolean) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // If the repository returns null, !! throws NullPointerException before anything is
            // saved, and the finally block still unlocks.
            val item = buyLimitedPackageRepository.get()!!.apply {
                this.isRecurrentPackage = isRecurrentSelected
            }
            // The instance changed by apply is saved while the lock is still held, so the read and
            // the write happen as one locked step.
            buyLimitedPackageRepository.save(item)
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            // The lock is released even when locking or the block itself fails
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
