/*
 * Reads the cached task offers under the locker's lock and returns the phone and executor user id
 * of the offer with the given offer id. The lookup runs after unlock on the returned entity,
 * checking the selected offer before the unselected ones.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository
import com.zalmefen.utils.AppLogger

class GetExecutorPhoneInfo(
    private val locker: DataLocker,
    private val repository: TaskOffersRepository
) {
    data class Result(
        val phoneNumber: String?,
        val executorId: Long
    )

    suspend fun execute(offerId: Long): Result {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        // The lock is released in every case, also when taking it fails.
        val entity = try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            val data = repository.get()
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
            data
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
        /**
         * The !! throws NullPointerException when the repository holds no data. An offer id found
         * in neither place makes first throw NoSuchElementException.
         */
        return (entity!!.selectedOffer?.takeIf { it.offerId == offerId }
            ?: entity.unselectedOffers.first { it.offerId == offerId }).let {
            Result(
                phoneNumber = it.phone,
                executorId = it.user.userId
            )
        }
    }
}
