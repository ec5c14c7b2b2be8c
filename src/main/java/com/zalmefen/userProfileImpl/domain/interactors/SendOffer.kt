/*
 * Sends a job offer for the current task to one executor and, when the network call succeeds,
 * records on the shared job offer that the invitation was sent and how many offers remain, before
 * returning that count. Network failures are passed straight through as an Error result, leaving
 * the job offer untouched.
 */
package com.zalmefen.userProfileImpl.domain.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.recommendedExecutors.SendJobOffer
import com.zalmefen.utils.log
import errors2.NetworkError
import javax.inject.Inject
import zalbeRen.ZalbeRenInfo

internal class SendOffer @Inject constructor(
    private val sendJobOffer: SendJobOffer,
    private val initInfo: ZalbeRenInfo,
    private val dataLocker: DataLocker
) {

    /**
     * Success carries the count from the network result rather than reading it back from the job
     * offer, so it is filled even when initInfo.jobOffer is null.
     */
    sealed class Result {
        data class Success(val remainingJobOffers: Int) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(executorId: Long): Result {
        // The task id always comes from the injected info; only the executor changes between
        // calls.
        return when (val result = sendJobOffer.execute(initInfo.taskId, executorId)) {
            is SendJobOffer.ExecuteResult.Success -> {
                // The shared job offer state is only updated while the data lock is held
                dataLocker.log("DataLocker, before lock", "DataStore")
                // Because unlock() sits in finally, the lock is released even if one of the
                // assignments throws.
                try {
                    dataLocker.lock()
                    dataLocker.log("DataLocker, before block", "DataStore")
                    // When jobOffer is null, both writes are skipped, but the call still counts as
                    // a success.
                    initInfo.jobOffer?.recommendedExecutorInvitationSent = true
                    initInfo.jobOffer?.remainingJobOffers = result.remainingJobOffers
                    dataLocker.log("DataLocker, after block", "DataStore")
                } finally {
                    dataLocker.log("DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    dataLocker.log("DataLocker, after unlock", "DataStore")
                }
                Result.Success(result.remainingJobOffers)
            }
            is SendJobOffer.ExecuteResult.Error -> Result.Error(result.networkError)
        }
    }

}
