package com.zalmefen.notificationsImpl.data

import app.notifications.domain.NotificationsDataSource
import app.notifications.domain.NotificationsDataSource.MarkAllResult
import app.notifications.domain.NotificationsDataSource.MarkReadResult
import app.notifications.domain.NotificationsDataSource.NotificationsResult
import app.notifications.domain.NotificationsDataSource.UnreadCountResult
import app.notifications.domain.NotificationsEntity
import app.notifications.model.NotificationEntity
import com.zalmefen.network.interactors.chat.GetNewNotificationsNumber
import com.zalmefen.network.interactors.notifications.GetNotificationsList
import com.zalmefen.network.interactors.notifications.MarkAllNotificationsAsVisited
import com.zalmefen.network.interactors.notifications.MarkSingleNotificationAsVisited
import com.zalmefen.notificationsImpl.types.NotificationTransitionScreen
import com.zalmefen.socketIo.SocketEventSource
import featuring.FeaturingManager
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeParseException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart

/**
 * The notifications of the signed-in user from the server: the list (page by page, older than the
 * last id held), marking one or all of them read, and the unread count, loaded at start and again
 * on each "notifyNumber" event of the socket (or its restart).
 */
class NotificationsGatewayImpl(
    private val markSingleNotificationAsVisited: MarkSingleNotificationAsVisited,
    private val socketIoManager: SocketEventSource,
    private val getNewNotificationsNumber: GetNewNotificationsNumber,
    private val getNotificationsList: GetNotificationsList,
    private val markAllNotificationsAsVisited: MarkAllNotificationsAsVisited,
    private val featuringManager: FeaturingManager,
) : NotificationsDataSource {

    override suspend fun loadNotifications(lastNotificationId: Long?): NotificationsResult =
        when (val result = getNotificationsList.execute(lastNotificationId)) {
            is GetNotificationsList.Result.Success -> NotificationsResult.Success(result.notifications.map { it.toNotification() })
            is GetNotificationsList.Result.Error -> NotificationsResult.Error(result.networkError)
        }

    override suspend fun markAsRead(notificationId: Long): MarkReadResult =
        when (val result = markSingleNotificationAsVisited.execute(notificationId)) {
            is MarkSingleNotificationAsVisited.Result.Success -> MarkReadResult.Success
            is MarkSingleNotificationAsVisited.Result.Error -> MarkReadResult.Error(result.networkError)
        }

    override suspend fun markAllAsRead(): MarkAllResult =
        when (val result = markAllNotificationsAsVisited.execute()) {
            is MarkAllNotificationsAsVisited.Result.Success -> MarkAllResult.Success
            is MarkAllNotificationsAsVisited.Result.Error -> MarkAllResult.Error(result.networkError)
        }

    override suspend fun observeUnreadCount(): Flow<UnreadCountResult> =
        socketIoManager.observeEvents(setOf(EVENT_NOTIFY_NUMBER))
            .mapNotNull { event ->
                when (event) {
                    is SocketEventSource.ConnectionState.LongValue ->
                        event.takeIf { it.name == EVENT_NOTIFY_NUMBER }?.let { UnreadCountResult.Success(it.value.toInt()) }
                    SocketEventSource.ConnectionState.Restarted -> loadUnreadCount()
                    else -> null
                }
            }
            .onStart { emit(loadUnreadCount()) }

    private suspend fun loadUnreadCount(): UnreadCountResult =
        when (val result = getNewNotificationsNumber.execute()) {
            is GetNewNotificationsNumber.Result.Success -> UnreadCountResult.Success(result.newNotificationsNumber)
            is GetNewNotificationsNumber.Result.Error -> UnreadCountResult.Error(result.networkError)
        }

    private fun NotificationEntity.toNotification(): NotificationsEntity.Notification {
        val type = NotificationType.findByType(notificationType)
        return NotificationsEntity.Notification(
            notificationId = id,
            notificationType = type,
            title = title.orEmpty(),
            description = text.orEmpty(),
            date = date?.let(::parseDate),
            transitionInfo = NotificationsEntity.Notification.TransitionInfo(
                notificationTransitionScreen = transitionScreen(type),
                taskId = task?.id,
                offerId = solution?.id,
                userId = objectId,
                referenceUrl = notificationImageUrl,
                changeCardCode = dataJson?.code,
            ),
            isRead = visited,
        )
    }

    /**
     * Where a tap on the notification leads: its task (or the offer in it, or its review) when it
     * names one, else the page its type is about; a link of its own opens as a web page.
     */
    private fun NotificationEntity.transitionScreen(type: NotificationType): NotificationTransitionScreen = when {
        type == NotificationType.CHANGE_CARD_FOR_EXECUTOR -> NotificationTransitionScreen.PAYMENT_FAILED
        type == NotificationType.CHANGE_CARD_FOR_CREATOR -> NotificationTransitionScreen.REFUND_FAILED
        type == NotificationType.NEW_REVIEW && task != null -> NotificationTransitionScreen.TASK_REVIEW
        solution != null && task != null -> NotificationTransitionScreen.TASK_OFFER
        task != null -> NotificationTransitionScreen.TASK
        else -> when (type) {
            NotificationType.BALANCE_CREDITED, NotificationType.NO_MONEY, NotificationType.PAYMENT -> NotificationTransitionScreen.BALANCE
            NotificationType.OFFER_PACK_PAYED, NotificationType.UNLIMITED_OFFERS_PACK_TRIAL,
            NotificationType.EXTRA_TRAIL_PACKAGE_CREATED -> NotificationTransitionScreen.PACKAGES
            NotificationType.SET_VERIFICATION, NotificationType.UNSET_VERIFICATION,
            NotificationType.POST_VERIFICATION -> NotificationTransitionScreen.VERIFICATION
            NotificationType.USER_CAN_VALIDATE_DOCUMENT -> NotificationTransitionScreen.DOCUMENT_VALIDATION
            NotificationType.PASSPORT_VALIDATED, NotificationType.DOCS_USER_VALIDATED -> NotificationTransitionScreen.VALIDATION_SUCCEED
            NotificationType.DOCS_USER_NOT_VALIDATED -> NotificationTransitionScreen.VALIDATION_FAILED
            NotificationType.DOCS_USER_FINAL_NOT_VALIDATED -> NotificationTransitionScreen.VALIDATION_FINALLY_REJECTED
            NotificationType.USER_NEED_TO_SET_PASSWORD -> NotificationTransitionScreen.CHANGE_PASSWORD
            NotificationType.EXECUTOR_GOT_B2B_STATUS, NotificationType.CREATOR_GOT_B2B_STATUS, NotificationType.USER_GOT_B2B_STATUS,
            NotificationType.EXECUTOR_LOST_B2B_STATUS, NotificationType.CREATOR_LOST_B2B_STATUS,
            NotificationType.USER_LOST_B2B_STATUS -> if (objectId != null) NotificationTransitionScreen.PROFILE else NotificationTransitionScreen.NONE
            else -> if (notificationImageUrl.isNullOrEmpty()) NotificationTransitionScreen.NONE else NotificationTransitionScreen.WEB_PAGE
        }
    }

    /** The server's time (ISO 8601, with or without an offset) in epoch milliseconds, or null. */
    private fun parseDate(value: String): Long? = try {
        OffsetDateTime.parse(value).toInstant().toEpochMilli()
    } catch (e: DateTimeParseException) {
        try {
            LocalDateTime.parse(value).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        } catch (e: DateTimeParseException) {
            null
        }
    }

    private companion object {
        const val EVENT_NOTIFY_NUMBER = "notifyNumber"
    }
}
