package notificationSettings

import com.zalmefen.data.repositories.Repository

/**
 * The stored notification settings of the screen.
 */
interface NotificationSettingsRepository : Repository<NotificationSettings>
