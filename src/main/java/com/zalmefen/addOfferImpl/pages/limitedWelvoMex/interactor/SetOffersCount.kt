/*
 * Sets the offer count on the stored selection by reading it from the repository, changing the
 * field and saving it back, all between the locker's lock and unlock calls, with debug log lines
 * around each step.
 */
package com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor

import addOffer.data.LimitedWelvoMexRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug

class SetOffersCount(
    private val dataLocker: DataLocker,
    private val welvoMexRepository: LimitedWelvoMexRepository,
) {
    suspend fun setOffersCount(offersCount: Int) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // The non-null assertion throws a NullPointerException when the repository holds no
            // selection, so nothing is saved, but the finally block still runs unlock.
            val currentSelection = welvoMexRepository.get()!!

            currentSelection.selectedOffersCount = offersCount

            welvoMexRepository.save(currentSelection)
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            // The lock is released even if locking or the block itself failed.
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
