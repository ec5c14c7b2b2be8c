/*
 * Sets the selected period on the stored cart by reading, changing and saving it while the data
 * locker is held, and releases the lock in the finally block even when a step throws.
 */
package com.zalmefen.addOfferImpl.pages.welvoMex.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.data.welvomex.AddOfferWelvoMexRepository

class SetSelectedPeriod(
    private val dataLocker: DataLocker,
    private val repository: AddOfferWelvoMexRepository
) {
    suspend operator fun invoke(periodDays: Int) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // The `!!` throws if no cart is stored, so nothing is saved, but the finally block
            // still unlocks.
            val cart = repository.get()!!
            cart.selectedPeriodDays = periodDays
            repository.save(cart)
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
