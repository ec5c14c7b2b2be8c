/*
 * Declares the notifications data contract. Each suspend operation returns its own sealed result,
 * which is either a success payload or an Error wrapping a NetworkError, so callers branch on the
 * result type.
 */
package app.notifications.domain

import app.notifications.domain.NotificationsEntity.Notification
import errors2.NetworkError
import kotlinx.coroutines.flow.Flow

interface NotificationsDataSource {
    sealed class NotificationsResult {
        data class Success(val notifications: List<Notification>) : NotificationsResult()

        data class Error(val networkError: NetworkError) : NotificationsResult()
    }

    sealed class MarkReadResult {
        data object Success : MarkReadResult()

        data class Error(val networkError: NetworkError) : MarkReadResult()
    }

    sealed class MarkAllResult {
        data object Success : MarkAllResult()

        data class Error(val networkError: NetworkError) : MarkAllResult()
    }

    sealed class UnreadCountResult {
        data class Success(val unreadNotificationsNumber: Int) : UnreadCountResult()

        data class Error(val networkError: NetworkError) : UnreadCountResult()
    }

    /**
     * The paging cursor is the id of a notification, and null is accepted.
     */
    suspend fun loadNotifications(lastNotificationId: Long?): NotificationsResult

    suspend fun markAsRead(notificationId: Long): MarkReadResult

    suspend fun markAllAsRead(): MarkAllResult

    /**
     * Unlike the other operations, this one returns a Flow, so the unread count can arrive as
     * several Success or Error values over time instead of a single result.
     */
    suspend fun observeUnreadCount(): Flow<UnreadCountResult>
}
