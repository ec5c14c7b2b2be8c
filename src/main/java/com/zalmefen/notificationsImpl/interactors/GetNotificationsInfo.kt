/*
 * Answers read-only questions about stored notifications: how many there are, and the details of
 * one notification by id. Each query takes the shared DataLocker, reads the repository once, and
 * releases the lock in finally. Unlock therefore runs even when the read returns early or throws.
 */
package com.zalmefen.notificationsImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.notificationsImpl.types.NotificationTransitionScreen
import com.zalmefen.utils.log
import app.notifications.domain.NotificationsRepository

class GetNotificationsInfo(
  private val locker: DataLocker,
  private val repository: NotificationsRepository
) {

  suspend fun getCurrentNotificationsNumber(): Int {
    locker.log("DataLocker, before lock", "DataStore")
    try {
      locker.lock()
      locker.log("DataLocker, before block", "DataStore")
      // A missing entity and a null list both count as zero notifications.
      val number = repository.get()?.notifications?.size ?: 0
      locker.log("DataLocker, after block", "DataStore")
      return number
    } finally {
      locker.log("DataLocker, before unlock", "DataStore")
      locker.unlock()
      locker.log("DataLocker, after unlock", "DataStore")
    }
  }

  /**
   * Returns null when nothing is stored or no notification has this id; if ids repeat, the first
   * match wins.
   */
  suspend fun getNotificationInfo(notificationId: Long): NotificationInfo? {
    locker.log("DataLocker, before lock", "DataStore")
    try {
      locker.lock()
      locker.log("DataLocker, before block", "DataStore")
      val notification = repository.get()?.notifications?.firstOrNull { notification ->
        notification.notificationId == notificationId
      } ?: return null
      // Flattens the notification and its transitionInfo into one value, so callers need not touch
      // the stored entity after the lock is released.
      val notificationInfo = NotificationInfo(
        notificationId = notificationId,
        isRead = notification.isRead,
        notificationTransitionScreen = notification.transitionInfo.notificationTransitionScreen,
        taskId = notification.transitionInfo.taskId,
        offerId = notification.transitionInfo.offerId,
        userId = notification.transitionInfo.userId,
        description = notification.description,
        title = notification.title,
        url = notification.transitionInfo.referenceUrl,
        changeCardCode = notification.transitionInfo.changeCardCode
      )
      locker.log("DataLocker, after block", "DataStore")
      return notificationInfo
    } finally {
      locker.log("DataLocker, before unlock", "DataStore")
      locker.unlock()
      locker.log("DataLocker, after unlock", "DataStore")
    }
  }

  /**
   * Snapshot of one notification. The nullable ids, url and card code are copied as they are from
   * transitionInfo, so which ones are set depends on the stored transition.
   */
  data class NotificationInfo(
    val notificationId: Long,
    val isRead: Boolean,
    val notificationTransitionScreen: NotificationTransitionScreen,
    val taskId: Long?,
    val offerId: Long?,
    val userId: Long?,
    val description: String,
    val title: String,
    val url: String?,
    val changeCardCode: String?
  )
}
