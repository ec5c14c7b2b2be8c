/*
 * Decides whether more notifications can be loaded by reading the stored entity under the shared
 * DataLocker, then comparing its first notification with the recorded last-empty marker.
 */
package com.zalmefen.notificationsImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import app.notifications.domain.NotificationsRepository

class CheckIfNeedLoadMoreNotifications(
  private val locker: DataLocker,
  private val repository: NotificationsRepository
) {

  suspend fun execute(): Boolean {
    locker.log("DataLocker, before lock", "DataStore")
    val notificationsEntity = try {
      locker.lock()
      locker.log("DataLocker, before block", "DataStore")
      // The early return still runs the finally block, so the lock is released even when nothing
      // is stored.
      val entity = repository.get() ?: return false
      locker.log("DataLocker, after block", "DataStore")
      entity
    } finally {
      locker.log("DataLocker, before unlock", "DataStore")
      locker.unlock()
      locker.log("DataLocker, after unlock", "DataStore")
    }
    val lastNotification = notificationsEntity.notifications?.firstOrNull() ?: return false
    // Marker 42 with first id 42 gives false; a null marker gives true.
    return notificationsEntity.lastEmptyNotificationId == null ||
      notificationsEntity.lastEmptyNotificationId != lastNotification.notificationId
  }
}
