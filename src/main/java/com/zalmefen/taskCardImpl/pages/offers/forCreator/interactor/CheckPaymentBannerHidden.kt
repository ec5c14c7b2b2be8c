/*
 * Reports whether the payment banner is hidden for a task by reading banner data while holding
 * DataLocker. A null read maps to Error. Otherwise it returns Success, carrying whether taskIds
 * contains the id. The finally block unlocks on every exit from the try, including exceptions
 * thrown by get.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.PaymentBannerRepository
import com.zalmefen.utils.logDebug

class CheckPaymentBannerHidden(
    private val dataLocker: DataLocker,
    private val repository: PaymentBannerRepository
) {

    suspend fun execute(taskId: Long): Result {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            val banner = repository.get()
            return if (banner == null) {
                Result.Error
            } else {
                // If taskIds holds 7, execute(7) gives Success(true) and execute(8) gives
                // Success(false).
                val isBannerHidden = banner.taskIds.contains(taskId)
                Result.Success(isBannerHidden)
            }
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Error means there was no banner data, which is distinct from Success(false), where data
     * exists but does not list the task.
     */
    sealed class Result {
        data class Success(val isBannerHidden: Boolean) : Result()
        data object Error : Result()
    }
}
