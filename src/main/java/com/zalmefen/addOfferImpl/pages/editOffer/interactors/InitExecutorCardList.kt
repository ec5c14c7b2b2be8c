/*
 * Fetches a task's executor cards and SBR state from the wallet gateway, optionally scoped to an
 * offer, and stores both locally under the shared data lock. On success, the availability update
 * is saved before the card list. On a gateway error nothing is written and the network error is
 * returned to the caller.
 */
package com.zalmefen.addOfferImpl.pages.editOffer.interactors

import com.zalmefen.addOfferImpl.pages.editOffer.data.WalletOneGateway
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.types.SbrState
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import app.offer.model.ExecutorCardList
import app.addoffer.pricing.SbrAvailabilityRepositoryImpl
import app.addoffer.pricing.SbrRepository
import sbravailability.SbrAvailabilityUpdate

class InitExecutorCardList(
    private val walletOneGateway: WalletOneGateway,
    private val executorCardsRepository: SbrRepository,
    private val sbrAvailabilityRepository: SbrAvailabilityRepositoryImpl,
    private val dataLocker: DataLocker,
) {
    suspend fun execute(taskId: Long, offerId: Long?): Result {
        // The UNKNOWN default is overwritten on success, and the error branch returns before the
        // value is used, so the default is never stored.
        var sbrState = SbrState.UNKNOWN.code
        when (val result = walletOneGateway.getExecutorsCards(taskId, offerId)) {
            is WalletOneGateway.GetCardsResult.Success -> {
                sbrState = result.sbrState
                val cards = result.cards
                // Both repositories are written under the data lock, which is always released afterwards.
                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    // Saved before the cards, so if this save throws, the card list is not
                    // written, though the lock is still released.
                    sbrAvailabilityRepository.save(
                        SbrAvailabilityUpdate(
                            sbrState = sbrState,
                        )
                    )
                    executorCardsRepository.save(ExecutorCardList(cards))
                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
            }
            is WalletOneGateway.GetCardsResult.Error -> {
                return Result.Error(result.networkError)
            }
        }

        // Reached only through the success branch, because the error branch returns early.
        return Result.Success
    }

    /**
     * Lets callers tell a completed save from a gateway failure without exceptions.
     */
    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
