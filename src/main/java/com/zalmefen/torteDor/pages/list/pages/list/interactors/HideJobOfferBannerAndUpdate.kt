/*
 * Hides a job offer through the network, then refetches the offered-tasks info and writes it into
 * the repository while holding the data lock. The steps run in order and stop at the first network
 * error, which is returned as an Error result.
 */
package com.zalmefen.torteDor.pages.list.pages.list.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.tasks.GetOfferedTasksInfo
import com.zalmefen.network.interactors.tasks.HideJobOffer
import com.zalmefen.utils.logDebug
import errors2.NetworkError
import app.tellanex.data.TaskListRepository2

class HideJobOfferBannerAndUpdate(
  private val hideJobOffer: HideJobOffer,
  private val getOfferedTasksInfo: GetOfferedTasksInfo,
  private val dataLocker: DataLocker,
  private val repository: TaskListRepository2
) {

  /**
   * An Error carries the network error of whichever call stopped the flow.
   */
  sealed class Result {
    object Success : Result()

    data class Error(
      val networkError: NetworkError
    ) : Result()
  }

  suspend fun execute(taskId: Long): Result = when (val result = hideJobOffer.execute(taskId)) {
    is HideJobOffer.HideJobOfferResult.Error -> Result.Error(result.networkError)
    // The refetch runs only after the hide succeeds; if the refetch fails, the offer is already
    // hidden but nothing is stored.
    HideJobOffer.HideJobOfferResult.Success -> when (val getOfferedTasksInfoResult = getOfferedTasksInfo.execute()) {
      is GetOfferedTasksInfo.Result.Error -> Result.Error(getOfferedTasksInfoResult.networkError)
      is GetOfferedTasksInfo.Result.Success -> {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
          dataLocker.lock()
          logDebug(dataLocker, "DataLocker, before block", "DataStore")
          repository.update {
            // Replaces the stored offered-tasks info with the fetched entity.
            offeredTasksInfo = getOfferedTasksInfoResult.entity
          }
          logDebug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
          // The lock is always released, also when the update fails
          logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
          dataLocker.unlock()
          logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // An exception from the update propagates instead of becoming an Error result.
        Result.Success
      }
    }
  }
}
