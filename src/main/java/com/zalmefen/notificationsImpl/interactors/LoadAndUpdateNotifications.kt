/*
 * Fetches notifications and, on success, merges them into the stored entity under the DataLocker
 * lock, then saves it. Loaded items replace stored ones with the same notificationId or go at the
 * front. A network error skips the lock and storage and is passed back as Result.Error.
 */
package com.zalmefen.notificationsImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import app.notifications.domain.NotificationsDataSource
import app.notifications.domain.NotificationsRepository

class LoadAndUpdateNotifications(
  private val dataLocker: DataLocker,
  private val repository: NotificationsRepository,
  private val gateway: NotificationsDataSource
) {
  sealed class Result {
    data class Error(val networkError: NetworkError) : Result()
    data object Success : Result()
  }

  suspend fun execute(): Result {
    return when (val result = gateway.loadNotifications(null)) {
      is NotificationsDataSource.NotificationsResult.Success -> {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The unlock step also runs when acquiring the lock fails
        try {
          dataLocker.lock()
          AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
          // Throws if nothing was saved before, such as by InitNotifications; the finally block
          // still unlocks.
          val entity = repository.get()!!
          // A null stored list is merged as empty.
          val notifications = entity.notifications?.toMutableList() ?: mutableListOf()
          // Walking the loaded list backwards keeps its order when new items are put at the front
          result.notifications.reversed().forEach { notification ->
            val index = notifications.indexOfFirst { it.notificationId == notification.notificationId }
            if (index >= 0) {
              notifications[index] = notification
            } else {
              // Example: stored [C], loaded [A, B]: B is inserted, giving [B, C], then A, giving
              // [A, B, C].
              notifications.add(0, notification)
            }
          }
          entity.notifications = notifications
          repository.save(entity)
          AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
          AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
          dataLocker.unlock()
          AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Reached only after the unlock has run.
        Result.Success
      }

      is NotificationsDataSource.NotificationsResult.Error -> {
        Result.Error(result.networkError)
      }
    }
  }
}
