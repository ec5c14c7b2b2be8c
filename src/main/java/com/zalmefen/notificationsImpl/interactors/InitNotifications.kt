package com.zalmefen.notificationsImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.notifications.domain.NotificationsEntity
import app.notifications.domain.NotificationsRepository

class InitNotifications(private val dataLocker: DataLocker, private val repository: NotificationsRepository) {
  /**
   * Holds the data lock while writing so this save does not interleave with the locked
   * read-modify-write in LoadAndUpdateNotifications.
   */
  suspend fun execute(isVerified: Boolean) {
    AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
    // The unlock step also runs when acquiring the lock fails
    try {
      dataLocker.lock()
      AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
      // The entity is built fresh, not read, so stored notifications, token and screen progress
      // are reset; only isVerified comes from the caller.
      val entity = NotificationsEntity(
        emailStatus = NotificationsEntity.EmailStatus(
          unverifiedEmail = "",
          emailVerificationWasSend = false,
          notificationIsHidden = true
        ),
        screenStatus = NotificationsEntity.ScreenStatus(
          hasNetworkError = false,
          hasSplashProgress = false,
          hasRefreshProgress = false,
          hasLoadMoreProgress = false
        ),
        notifications = null,
        lastEmptyNotificationId = null,
        isVerified = isVerified
      )
      repository.save(entity)
      AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
    } finally {
      AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
    }
  }
}
