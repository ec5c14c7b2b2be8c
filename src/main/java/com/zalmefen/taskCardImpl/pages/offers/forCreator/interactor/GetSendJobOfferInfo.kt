/*
 * Reads the offers data from TaskOffersRepository while holding the DataLocker, then reports for
 * one executor id whether that recommended executor was already offered the job and how many
 * recommended executors can still be invited. The lock is held only for the repository read; the
 * search over the result happens after unlocking.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository
import com.zalmefen.utils.AppLogger

class GetSendJobOfferInfo(
    private val dataLocker: DataLocker,
    private val repository: TaskOffersRepository,
) {

    suspend fun execute(executorId: Long): OfferInfoResult {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        val offers = try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // A null from the repository throws NullPointerException here, and the finally block
            // still unlocks before it propagates to the caller.
            val result = repository.get()!!
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // Only the first recommended executor with a matching id is used; when none matches, Empty
        // is returned and the invite count is not reported at all.
        return offers.recommendedExecutors.find { it.id == executorId }
            ?.let {
                OfferInfoResult.Success(
                    availableToInviteRecommendedExecutors = offers.availableToInviteRecommendedExecutors,
                    jobOffered = it.jobOffered
                )
            }
            ?: OfferInfoResult.Empty
    }

    sealed class OfferInfoResult {
        data class Success(
            val availableToInviteRecommendedExecutors: Int,
            val jobOffered: Boolean
        ) : OfferInfoResult()

        data object Empty : OfferInfoResult()
    }
}
