/*
 * Holds the notifications screen state as one data class: the notification list, email
 * verification status, loading and error flags, and a verification flag. Many properties are var,
 * and copy is shallow. A copy therefore shares its nested EmailStatus and ScreenStatus objects,
 * and changing a nested var through one copy shows through the other.
 */
package app.notifications.domain

import com.zalmefen.notificationsImpl.data.NotificationType
import com.zalmefen.notificationsImpl.types.NotificationTransitionScreen

data class NotificationsEntity(
    val emailStatus: EmailStatus,
    val screenStatus: ScreenStatus,
    var notifications: List<Notification>?,
    var lastEmptyNotificationId: Long?,
    var isVerified: Boolean,
) {
    data class EmailStatus(
        var unverifiedEmail: String,
        var emailVerificationWasSend: Boolean,
        var notificationIsHidden: Boolean,
    )

    /**
     * isRead is the only var here, so an item can be marked read in place while its other fields
     * stay fixed.
     */
    data class Notification(
        val notificationId: Long,
        val notificationType: NotificationType,
        val title: String,
        val description: String,
        val date: Long?,
        val transitionInfo: TransitionInfo,
        var isRead: Boolean,
    ) {
        /**
         * Only the target screen is required; every id and string may be null.
         */
        data class TransitionInfo(
            val notificationTransitionScreen: NotificationTransitionScreen,
            val taskId: Long?,
            val offerId: Long?,
            val userId: Long?,
            val referenceUrl: String?,
            val changeCardCode: String?,
        )
    }

    /**
     * These are four independent flags, and nothing in the class stops several of them from being
     * true at once.
     */
    data class ScreenStatus(
        var hasNetworkError: Boolean,
        var hasSplashProgress: Boolean,
        var hasRefreshProgress: Boolean,
        var hasLoadMoreProgress: Boolean,
    )
}
