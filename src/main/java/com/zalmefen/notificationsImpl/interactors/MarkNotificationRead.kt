/*
 * Marks one notification as read by id: the remote data source is asked first, and only on success
 * is the matching notification flagged in local storage while DataLocker is held. A remote error
 * is returned as Result.Error without touching local data.
 */
package com.zalmefen.notificationsImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import app.notifications.domain.NotificationsDataSource
import app.notifications.domain.NotificationsRepository

class MarkNotificationRead(
    private val dataLocker: DataLocker,
    private val repository: NotificationsRepository,
    private val gateway: NotificationsDataSource
) {

    suspend fun execute(notificationId: Long): Result {
        val result = gateway.markAsRead(notificationId)
        return when (result) {
            is NotificationsDataSource.MarkReadResult.Error ->
                Result.Error(result.networkError)
            is NotificationsDataSource.MarkReadResult.Success -> {
                AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
                    val entity = repository.get()!!
                    // Only the first notification with this id is changed. If none matches or the
                    // list is null, the entity is saved unchanged and Success is still returned.
                    entity.notifications?.find { it.notificationId == notificationId }
                        ?.isRead = true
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
