/*
 * Deletes the current executor offer on the server. It fetches the offers entity from the shared
 * cache while holding the data lock, then releases the lock before sending the network delete. The
 * delete result is mapped to a local Success or Error. The cache must hold an entity with a
 * non-null offer before execute is called, or the !! operators throw. Nothing here writes to or
 * clears the cache.
 */
package com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.data.OffersCache
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.domain.OffersForExecutorEntity
import com.zalmefen.utils.AppLogger
import com.zalmefen.network.interactors.solutions.DeleteExecutorOffer as NetworkDeleteExecutorOffer
import errors2.NetworkError

class DeleteExecutorOffer constructor(
    private val dataLocker: DataLocker,
    private val repository: OffersCache,
    private val networkInteractor: NetworkDeleteExecutorOffer
) {
    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(): Result {
        // Reads the cached entity while holding the data lock; the lock is released on every path.
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val offerInfo: OffersForExecutorEntity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // An empty cache throws NullPointerException here. The finally block still runs and
            // unlocks.
            repository.get()!!.also {
                AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // This runs after unlock, so the lock is not held while the network request is in flight.
        val result: NetworkDeleteExecutorOffer.DeleteExecutorOfferResult =
            networkInteractor.execute(offerInfo.offer!!.offerId)
        return when (result) {
            is NetworkDeleteExecutorOffer.DeleteExecutorOfferResult.Success -> Result.Success
            is NetworkDeleteExecutorOffer.DeleteExecutorOfferResult.Error -> Result.Error(
                networkError = result.networkError
            )
        }
    }
}
