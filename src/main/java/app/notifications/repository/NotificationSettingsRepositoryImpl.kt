/*
 * Connects NotificationSettings to the generic base repository through the given delegate, and
 * supplies a fixed key string that names its cache entry.
 */
package app.notifications.repository

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import notificationSettings.NotificationSettings
import notificationSettings.NotificationSettingsRepository

class NotificationSettingsRepositoryImpl(
    repositoryDelegate: RepositoryDelegate,
) : BaseRepositoryImpl<NotificationSettings>(repositoryDelegate), NotificationSettingsRepository {
    /**
     * The key is a constant, so every instance returns the same key whatever delegate it was built
     * with.
     */
    override suspend fun getKey() = "repositories_cache/notification_settings/notification_settings.json"
}
