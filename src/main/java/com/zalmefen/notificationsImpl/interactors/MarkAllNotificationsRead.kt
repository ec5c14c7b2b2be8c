/*
 * Marks every notification as read by calling the remote data source first, and only when it
 * reports success, flagging all locally stored notifications while DataLocker is held. A remote
 * error is wrapped in Result.Error and local data stays untouched.
 */
package com.zalmefen.notificationsImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import app.notifications.domain.NotificationsDataSource
import app.notifications.domain.NotificationsRepository

class MarkAllNotificationsRead(
    private val dataLocker: DataLocker,
    private val repository: NotificationsRepository,
    private val gateway: NotificationsDataSource
) {

    suspend fun execute(): Result {
        val result = gateway.markAllAsRead()
        return when (result) {
            is NotificationsDataSource.MarkAllResult.Error ->
                Result.Error(result.networkError)
            is NotificationsDataSource.MarkAllResult.Success -> {
                AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
                // The finally block releases the lock even if reading or saving throws, for
                // example when get() returns null and the !! check fails.
                try {
                    dataLocker.lock()
                    AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
                    val entity = repository.get()!!
                    // A null notifications list is skipped, and the unchanged entity is still
                    // saved.
                    entity.notifications?.forEach { it.isRead = true }
                    repository.save(entity)
                    AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                Result.Success
            }
        }
    }

    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
