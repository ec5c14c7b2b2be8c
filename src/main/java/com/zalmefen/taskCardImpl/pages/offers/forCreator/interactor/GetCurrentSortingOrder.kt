/*
 * Returns the saved sort order for unselected offers, read from the repository under the
 * DataLocker lock.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository
import com.zalmefen.taskCardImpl.pages.offers.forCreator.types.UnselectedOffersSortingOrder
import com.zalmefen.utils.AppLogger

class GetCurrentSortingOrder(
    private val dataLocker: DataLocker,
    private val repository: TaskOffersRepository
) {

    suspend fun execute(): UnselectedOffersSortingOrder {
        // Read the repository while holding the lock; the lock is released even if reading fails
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val sortingOrder = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The !! throws a NullPointerException when the repository holds no entity. The
            // finally block still unlocks, and the exception then reaches the caller, because this
            // method has no null result.
            val order = repository.get()!!.unselectedOffersSortingOrder
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            order
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        return sortingOrder
    }

}
