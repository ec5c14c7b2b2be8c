/*
 * Hides all job offers up to the last offered task, then fetches the offered-tasks info again and
 * stores it. Steps run in order: read the stored id, hide, fetch, store, and any failure stops the
 * chain. The repository is read and written only between dataLocker.lock and unlock, while both
 * network calls run with the lock released. The caller gets Empty, Error or Success.
 */
package com.zalmefen.torteDor.pages.list.pages.list.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.tasks.GetOfferedTasksInfo
import com.zalmefen.network.interactors.tasks.HideAllJobOffers
import com.zalmefen.utils.logDebug
import errors2.NetworkError
import app.tellanex.data.TaskListRepository2

class HideAllJobOffersBannerAndUpdate(
    private val hideAllJobOffers: HideAllJobOffers,
    private val getOfferedTasksInfo: GetOfferedTasksInfo,
    private val dataLocker: DataLocker,
    private val repository: TaskListRepository2
) {

    suspend fun execute(): UpdateResult {
        // Read the id of the last offered task while holding the data lock
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        val lastOfferedTasId = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // Returning Empty here still runs the finally block, so the lock is released even when
            // no last offered task is stored.
            val id = repository.get()?.offeredTasksInfo?.lastOfferedTask?.id
                ?: return UpdateResult.Empty
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            id
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
        // A hide error returns at once, so getOfferedTasksInfo is never called and the stored info
        // stays as it was.
        return when (val hideResult = hideAllJobOffers.execute(lastOfferedTasId)) {
            is HideAllJobOffers.HideAllJobOffersResult.Error ->
                UpdateResult.Error(hideResult.networkError)
            HideAllJobOffers.HideAllJobOffersResult.Success ->
                when (val offeredTaskInfoResult = getOfferedTasksInfo.execute()) {
                    is GetOfferedTasksInfo.Result.Error -> UpdateResult.Error(offeredTaskInfoResult.networkError)
                    is GetOfferedTasksInfo.Result.Success -> {
                        // Store the fresh offered tasks info while holding the data lock
                        dataLocker.logDebug("DataLocker, before lock", "DataStore")
                        try {
                            dataLocker.lock()
                            dataLocker.logDebug("DataLocker, before block", "DataStore")
                            // Replaces the stored offeredTasksInfo with the fetched entity.
                            // Success is returned only after this write and the unlock complete.
                            repository.update {
                                offeredTasksInfo = offeredTaskInfoResult.entity
                            }
                            dataLocker.logDebug("DataLocker, after block", "DataStore")
                        } finally {
                            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
                            dataLocker.unlock()
                            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
                        }
                        UpdateResult.Success
                    }
                }
        }
    }

    /**
     * Error carries the NetworkError from whichever call failed. Empty means nothing was hidden
     * because no last offered task id was stored.
     */
    sealed class UpdateResult {
        data class Error(val networkError: NetworkError) : UpdateResult()
        object Success : UpdateResult()
        object Empty : UpdateResult()
    }
}
