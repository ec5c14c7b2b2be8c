/*
 * Stores a new selected offer count on the buy-limited package. It reads the package, changes it
 * and saves it back while holding dataLocker's lock, the same way as the recurrent-flag update.
 */
package com.zalmefen.tariffsImpl.pages.buyLimited.interactor

import offers.buylimited.BuyLimitedPackageRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log

class SetSelectedOffersCount(
    private val dataLocker: DataLocker,
    private val buyLimitedPackageRepository: BuyLimitedPackageRepository
) {

    suspend operator fun invoke(offersCount: Int) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // A null package from the repository makes !! throw before save, leaving the stored
            // data unchanged.
            val item = buyLimitedPackageRepository.get()!!.apply {
                // The count is stored exactly as passed, so zero or negative values are not
                // rejected here.
                selectedOffersCount = offersCount
            }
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
