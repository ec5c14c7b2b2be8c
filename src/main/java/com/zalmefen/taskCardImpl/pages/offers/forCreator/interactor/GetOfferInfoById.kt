/*
 * Reads the offers entity from the repository while the data locker is held, then picks the offer
 * with the given id from its unselected offers and returns that offer's price, actual date,
 * version and user id as a Success result.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository
import com.zalmefen.utils.AppLogger

class GetOfferInfoById(
    private val dataLocker: DataLocker,
    private val offerRepository: TaskOffersRepository
) {

    suspend fun execute(offerId: Long): Result {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val entity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The non-null assertion throws NullPointerException when the repository yields null,
            // and the finally block still unlocks.
            val data = offerRepository.get()!!
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            data
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        val offers = entity.unselectedOffers
        // first throws NoSuchElementException if no unselected offer has this id, so the id of an
        // offer that is not among the unselected ones fails here.
        val offerInfo = offers.first { it.offerId == offerId }
        return Result.Success(
            price = offerInfo.price,
            dateActual = offerInfo.dateActual,
            offerVersion = offerInfo.version,
            userId = offerInfo.user.userId
        )
    }

    sealed class Result {
        data class Success(
            val price: Int,
            val dateActual: Long?,
            val offerVersion: Int,
            val userId: Long
        ) : Result()
    }

}
