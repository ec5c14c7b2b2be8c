/*
 * Fetches the page of notifications that follows the last cached one and appends it to the cached
 * entity. The cache is read under the DataLocker lock, the lock is released for the network call,
 * and then the cache is read again and saved under the lock, so the request never holds the lock.
 * An id that returned an empty page is stored so the same request is not sent again.
 */
package com.zalmefen.notificationsImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import errors2.NetworkError
import app.notifications.domain.NotificationsDataSource
import app.notifications.domain.NotificationsRepository

class LoadMoreNotifications(
    private val dataLocker: DataLocker,
    private val repository: NotificationsRepository,
    private val gateway: NotificationsDataSource
) {

    /**
     * Empty covers several cases: no cache, no cached notifications, an id already known to return
     * an empty page, or a cache reset during the request.
     */
    sealed class Result {
        data object Success : Result()
        data object Empty : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(): Result {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        val entity = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            val cached = repository.get() ?: return Result.Empty
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            cached
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        // The id of the last cached notification is the cursor for the next page; a null or empty
        // list gives Empty.
        val lastNotificationId = entity.notifications?.lastOrNull()?.notificationId ?: return Result.Empty

        // Для этого id уже была получена пустая страница
        if (entity.lastEmptyNotificationId == lastNotificationId) return Result.Empty

        return when (val result = gateway.loadNotifications(lastNotificationId)) {
            is NotificationsDataSource.NotificationsResult.Success -> {
                dataLocker.logDebug("DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    dataLocker.logDebug("DataLocker, before block", "DataStore")
                    // The cache may have been reset while the request ran; then there is nothing to append to.
                    val entity = repository.get() ?: return Result.Empty
                    val notifications = entity.notifications ?: return Result.Empty

                    // The page is appended to the list read just now, not the one read before the
                    // request, so changes made meanwhile are kept.
                    entity.notifications = notifications + result.notifications

                    // For example, if cursor 42 returns nothing, 42 is stored and the next call
                    // with the same last id returns Empty without a request; a non-empty page
                    // clears the marker.
                    if (result.notifications.isEmpty()) {
                        entity.lastEmptyNotificationId = lastNotificationId
                    } else {
                        entity.lastEmptyNotificationId = null
                    }

                    repository.save(entity)
                    dataLocker.logDebug("DataLocker, after block", "DataStore")
                } finally {
                    dataLocker.logDebug("DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    dataLocker.logDebug("DataLocker, after unlock", "DataStore")
                }
                // An Error result passes the network error through and leaves the cache untouched.
                Result.Success
            }
            is NotificationsDataSource.NotificationsResult.Error -> Result.Error(
                networkError = result.networkError
            )
        }
    }
}
