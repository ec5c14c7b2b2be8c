/*
 * Ties the notifications entity to the shared base repository, which does the reading and writing;
 * this class only supplies the key its cached JSON lives under.
 */
package com.zalmefen.notificationsImpl.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import app.notifications.domain.NotificationsEntity
import app.notifications.domain.NotificationsRepository

class NotificationsRepositoryImpl(
  repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<NotificationsEntity>(repositoryDelegate), NotificationsRepository {
  override suspend fun getKey(): String = "repositories_cache/notifications/notifications.json"
}
