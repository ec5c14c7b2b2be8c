/*
 * Groups the notification accessors for listing notifications and marking them visited.
 */
package app.api

import com.zalmefen.network.interactors.notifications.GetNotificationsList
import com.zalmefen.network.interactors.notifications.MarkAllNotificationsAsVisited
import com.zalmefen.network.interactors.notifications.MarkSingleNotificationAsVisited

interface NotificationInteractors {
    fun getNotificationsList(): GetNotificationsList
    /**
     * Marking all and marking one are separate interactor types rather than one type with a flag.
     */
    fun markAllNotificationsAsVisited(): MarkAllNotificationsAsVisited
    fun markSingleNotificationAsVisited(): MarkSingleNotificationAsVisited
}
