/*
 * Sets the recurrent flag on the stored selection with the same locked read, change and save
 * sequence as the offer-count setter, so the two updates run one at a time between lock and
 * unlock.
 */
package com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor

import addOffer.data.LimitedWelvoMexRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug

class SetRecurrentSelection(
    private val dataLocker: DataLocker,
    private val welvoMexRepository: LimitedWelvoMexRepository,
) {
    suspend fun setRecurrentSelection(isSelected: Boolean) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // If the repository returns null here, the assertion throws before the flag changes or
            // anything is saved, and the exception reaches the caller after the finally block
            // unlocks.
            val currentSelection = welvoMexRepository.get()!!

            currentSelection.isRecurrentSelected = isSelected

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
