/*
 * Loads an executor's tasks through GetTasksByExecutorId.getCachedTasks and, on success, stores
 * the returned entity as contactTaskEntity in the ConversationRepository while the DataLocker is
 * held. Errors are passed back inside LoadResult.Error and nothing is written. Each lock step is
 * logged at debug level under the "DataStore" tag.
 */
package com.zalmefen.messagingImpl.page.bottomSheetChatMenu.interactors

import app.messaging.ConversationRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.tasks.GetTasksByExecutorId
import com.zalmefen.utils.AppLogger
import errors2.NetworkError

class LoadChatMenuTaskItems(
    private val getTasksByExecutorId: GetTasksByExecutorId,
    private val dataLocker: DataLocker,
    private val repository: ConversationRepository
) {

    /**
     * Success carries no data, so callers that need the tasks read them from the repository after
     * this returns.
     */
    sealed class LoadResult {
        data object Success : LoadResult()
        data class Error(val networkError: NetworkError) : LoadResult()
    }

    suspend fun execute(executorId: Long): LoadResult {
        val result = getTasksByExecutorId.getCachedTasks(executorId)

        return when (result) {
            is GetTasksByExecutorId.Result2.Success -> {
                AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
                // The locker is released even when locking itself fails
                try {
                    dataLocker.lock()
                    AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
                    // The update runs between lock and unlock, so the write happens only while the
                    // locker is held.
                    repository.update {
                        contactTaskEntity = result.entity
                    }
                    AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                // Reached only when lock and update complete; if either throws, the exception
                // propagates after the finally block and no result is returned.
                LoadResult.Success
            }
            is GetTasksByExecutorId.Result2.Error -> LoadResult.Error(result.networkError)
        }
    }
}
