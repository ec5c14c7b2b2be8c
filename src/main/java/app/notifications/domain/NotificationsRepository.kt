/*
 * Binds the generic Repository contract to NotificationsEntity and adds no members.
 */
package app.notifications.domain

import com.zalmefen.data.repositories.Repository

interface NotificationsRepository : Repository<NotificationsEntity>
