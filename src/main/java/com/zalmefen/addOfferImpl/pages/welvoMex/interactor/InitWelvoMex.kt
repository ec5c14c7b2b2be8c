/*
 * Creates a default recurrent-period state once, when the repository has none stored. One locked
 * read checks for a stored value and returns early if it finds one. Otherwise a second locked
 * section checks again and saves a state built from the add-offer context. The lock is released in
 * `finally`, so it is freed on success, early return or exception.
 */
package com.zalmefen.addOfferImpl.pages.welvoMex.interactor

import addoffer.cache.AddOfferContextRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import app.data.welvomex.AddOfferWelvoMexRepository
import app.recurrence.RecurrentPeriodState

class InitWelvoMex(
    private val dataLocker: DataLocker,
    private val packageCardRepository: AddOfferWelvoMexRepository,
    private val addOfferContextRepository: AddOfferContextRepository
) {

    suspend operator fun invoke() {
        logDebug(dataLocker, "DataLocker, before lock", SCOPE_DATA_STORE)
        val current = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", SCOPE_DATA_STORE)
            val stored = packageCardRepository.get()
            logDebug(dataLocker, "DataLocker, after block", SCOPE_DATA_STORE)
            stored
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", SCOPE_DATA_STORE)
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", SCOPE_DATA_STORE)
        }
        // The cart is only initialised when nothing has been stored yet.
        if (current != null) return
        logDebug(dataLocker, "DataLocker, before lock", SCOPE_DATA_STORE)
        try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", SCOPE_DATA_STORE)
            // The state may have been saved between the two locked sections, so the check is
            // repeated before writing.
            if (packageCardRepository.get() != null) return
            // Throws if no add-offer context is stored, and nothing is saved.
            val addOfferContext = addOfferContextRepository.get()!!
            val isRecurrentAvailable = addOfferContext.isRecurrentAvailable
            // The first argument is null and only the availability flag comes from the context.
            packageCardRepository.save(RecurrentPeriodState(null, isRecurrentAvailable))
            logDebug(dataLocker, "DataLocker, after block", SCOPE_DATA_STORE)
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", SCOPE_DATA_STORE)
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", SCOPE_DATA_STORE)
        }
    }

    private companion object {
        const val SCOPE_DATA_STORE = "DataStore"
    }
}
