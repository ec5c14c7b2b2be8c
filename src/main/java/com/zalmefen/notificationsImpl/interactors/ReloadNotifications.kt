/*
 * Fetches the notification list from the data source and, on success, writes it into the stored
 * notifications entity while holding the data lock. A failed load returns Result.Error carrying
 * its network error and leaves the stored entity untouched. Result.Success is returned only after
 * the save completes.
 */
package com.zalmefen.notificationsImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.notifications.domain.NotificationsDataSource
import app.notifications.domain.NotificationsDataSource.NotificationsResult
import app.notifications.domain.NotificationsRepository
import errors2.NetworkError

class ReloadNotifications(
    private val dataLocker: DataLocker,
    private val repository: NotificationsRepository,
    private val gateway: NotificationsDataSource
) {

    suspend fun execute(): Result {
        // The load runs before the lock is taken, so the network call never holds the lock.
        val result = gateway.loadNotifications(null)

        val notifications = when (result) {
            is NotificationsResult.Success -> result.notifications
            is NotificationsResult.Error -> return Result.Error(result.networkError)
        }

        // The stored entity is read, changed and saved while the data lock is held.
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // If the repository holds no entity, !! throws; the finally block still releases the
            // lock, and the exception reaches the caller.
            val entity = repository.get()!!
            entity.notifications = notifications
            repository.save(entity)
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        return Result.Success
    }

    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

}
