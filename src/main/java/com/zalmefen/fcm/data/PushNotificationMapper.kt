/*
 * Turns the string key-value data of a push message into a SystemBarNotification that holds a
 * title, text and Redirect target. map reads the numeric "type" field once and passes it to both
 * resolveTitle and mapByType. mapByType sends each known type to its own parser, and type 2
 * continues into resolveRedirect, which switches again on "nType" and "redirectPageType". The only
 * state is the Context, which supplies fallback title strings. Required id fields are read with
 * getValue and throw when absent or not numeric, so such data makes map throw instead of
 * defaulting.
 */
package com.zalmefen.fcm.data

import android.content.Context
import com.zalmefen.fcm.domain.SystemBarNotification
import com.zalmefen.fcm.domain.SystemBarNotification.Redirect
import com.zalmefen.fcm.domain.SystemBarNotification.Redirect.ZaldeMex
import com.zalmefen.fcm.domain.SystemBarNotification.Redirect.Balance
import com.zalmefen.fcm.domain.SystemBarNotification.Redirect.Chat
import com.zalmefen.fcm.domain.SystemBarNotification.Redirect.DalbeDexFinallyRejected
import com.zalmefen.fcm.domain.SystemBarNotification.Redirect.DalbeDexRejected
import com.zalmefen.fcm.domain.SystemBarNotification.Redirect.DalbeDexSuccess
import com.zalmefen.fcm.domain.SystemBarNotification.Redirect.Empty
import com.zalmefen.fcm.domain.SystemBarNotification.Redirect.GetValidated
import com.zalmefen.fcm.domain.SystemBarNotification.Redirect.Offer
import com.zalmefen.fcm.domain.SystemBarNotification.Redirect.OfferPack
import com.zalmefen.fcm.domain.SystemBarNotification.Redirect.Profile
import com.zalmefen.fcm.domain.SystemBarNotification.Redirect.Task
import com.zalmefen.fcm.domain.SystemBarNotification.Redirect.Verification
import com.zalmefen.fcm.domain.SystemBarNotification.Redirect.WebPage
import com.zalmefen.utils.AppLogger
import strings.NotificationStrings

class PushNotificationMapper(
    private val context: Context
) {

    fun map(data: Map<String, String>): SystemBarNotification {
        AppLogger.info(this, "mapping started", LOG_TAG)

        // A missing or non-numeric type becomes -1, which matches no branch in resolveTitle or
        // mapByType, so the result has the raw title (or an empty one) and the Empty redirect.
        val type = data[FIELD_TYPE]?.toIntOrNull() ?: -1
        val title = resolveTitle(data, type)
        // A missing alert gives empty text, so the text is never null.
        val text = data[FIELD_ALERT].orEmpty()
        val redirect = mapByType(data, type)

        val notification = SystemBarNotification(title, text, redirect)
        AppLogger.info(this, "mapped notification: $notification", LOG_TAG)

        return notification
    }

    /**
     * For types 3 and 5 the localized default is used only when the title key is absent; a present
     * but empty title is kept. Example: {"type":"5"} gets the chat title string, while
     * {"type":"5","title":""} gets an empty title.
     */
    private fun resolveTitle(data: Map<String, String>, type: Int): String {
        return when (type) {
            3 -> data[FIELD_TITLE] ?: context.getString(NotificationStrings.newTaskTitle)
            5 -> data[FIELD_TITLE] ?: context.getString(NotificationStrings.chatTitle)
            else -> data[FIELD_TITLE].orEmpty()
        }
    }

    /**
     * Example: {"type":"3","id":"7"} goes to parseNewTaskAction and gives Task(7, false), because
     * the subscription flag is missing.
     */
    private fun mapByType(data: Map<String, String>, type: Int): Redirect {
        return when (type) {
            2 -> resolveRedirect(data)
            3 -> parseNewTaskAction(data)
            5 -> parseIdAction(data)
            else -> Empty
        }
    }

    /**
     * The chat target comes from the generic "id" field, and a missing or non-numeric id throws.
     */
    private fun parseIdAction(data: Map<String, String>): Redirect {
        val taskId = data.parseLongField(FIELD_ID)
        return Chat(taskId)
    }

    /**
     * nType must parse as an Int or the result is Empty. The value 100 returns before
     * redirectPageType is read, so such messages need no redirectPageType. For every other nType,
     * redirectPageType is required, and an absent or non-integer value throws from parseIntField.
     */
    private fun resolveRedirect(data: Map<String, String>): Redirect {
        val nType = data[FIELD_N_TYPE]?.toIntOrNull() ?: return Empty

        // Общий тип пуша 100 никуда не ведёт
        if (nType == 100) return Empty

        val type = data.parseIntField(FIELD_REDIRECT_PAGE_TYPE)
        return when (type) {
            10 -> Profile(data.parseLongField(FIELD_USER_ID))
            20 -> Balance
            // This is the only branch that uses nType beyond the check for 100; it passes nType on
            // to contentAction.
            30 -> contentAction(nType, data)
            40 -> OfferPack
            50 -> Offer(
                taskId = data.parseLongField(FIELD_TASK_ID),
                offerId = data.parseLongField(FIELD_SOLUTION_ID)
            )
            60 -> Verification
            100 -> WebPage(url = data[FIELD_REFERENCE_URL].orEmpty())
            111 -> {
                ZaldeMex(
                    url = data[FIELD_REFERENCE_URL].orEmpty(),
                    taskId = data.parseLongField(FIELD_TASK_ID)
                )
            }
            70 -> GetValidated
            71 -> DalbeDexSuccess
            72 -> DalbeDexRejected(reason = data[FIELD_REASON].orEmpty())
            73 -> DalbeDexFinallyRejected(reason = data[FIELD_REASON].orEmpty())
            else -> {
                logUnknownType(type)
                Empty
            }
        }
    }

    // Обрабатывает redirectPageType = 30
    private fun contentAction(type: Int, data: Map<String, String>): Redirect {
        // toBooleanStrictOrNull accepts only exactly "true" or "false", so any other text, or a
        // missing key, leaves the flag false.
        val pushNotificationType = PushNotificationType.fromType(type)
        val isFromSubscription = data[FIELD_IS_NEW_TASK_FROM_SUBSCRIPTION]?.toBooleanStrictOrNull() ?: false
        // SOLUTION_CREATE needs both taskId and solutionId. Every other value, whether listed or
        // not, gives a Task built from taskId and the subscription flag.
        return when (pushNotificationType) {
            PushNotificationType.NEW_REVIEW -> Task(
                data.parseLongField(FIELD_TASK_ID),
                isFromSubscription
            )
            PushNotificationType.SOLUTION_CREATE -> {
                Offer(
                    taskId = data.parseLongField(FIELD_TASK_ID),
                    offerId = data.parseLongField(FIELD_SOLUTION_ID)
                )
            }
            PushNotificationType.TASK_RESTORED_AFTER_DELETION -> Task(
                taskId = data.parseLongField(FIELD_TASK_ID),
                isFromSubscription
            )
            else -> Task(
                taskId = data.parseLongField(FIELD_TASK_ID),
                isFromSubscription
            )
        }
    }

    // Обрабатывает type = 3
    private fun parseNewTaskAction(data: Map<String, String>): Redirect {
        // Unlike contentAction, this reads the task id from the generic "id" field, not from
        // "taskId".
        val taskId = data.parseLongField(FIELD_ID)
        val isFromSubscription = data[FIELD_IS_NEW_TASK_FROM_SUBSCRIPTION]?.toBooleanStrictOrNull() ?: false
        return Task(taskId, isFromSubscription)
    }

    /**
     * getValue throws NoSuchElementException for a missing key, and toLong throws
     * NumberFormatException for non-numeric text. Neither is caught in this class, so both
     * propagate out of map.
     */
    private fun Map<String, String>.parseLongField(key: String): Long {
        return getValue(key).toLong()
    }

    private fun Map<String, String>.parseIntField(key: String): Int {
        return getValue(key).toInt()
    }

    /**
     * Only redirectPageType values are logged; unknown top-level types and a missing nType return
     * Empty without a log entry.
     */
    private fun logUnknownType(type: Int) =
        AppLogger.error(this, "unknown redirectPageType: $type")

    /**
     * These keys name the entries read from the push data map.
     */
    companion object {

        private const val LOG_TAG = "PushProcessing"
        private const val FIELD_TYPE = "type"
        private const val FIELD_N_TYPE = "nType"
        private const val FIELD_ALERT = "alert"
        private const val FIELD_TITLE = "title"

        // Редирект
        private const val FIELD_REDIRECT_PAGE_TYPE = "redirectPageType"

        // Поля для различных данных
        private const val FIELD_ID = "id"
        private const val FIELD_TASK_ID = "taskId"
        private const val FIELD_SOLUTION_ID = "solutionId"
        private const val FIELD_USER_ID = "userId"
        private const val FIELD_REFERENCE_URL = "referenceUrl"
        private const val FIELD_REASON = "reason"

        private const val FIELD_IS_NEW_TASK_FROM_SUBSCRIPTION = "isNewTaskFromSubscription"
    }

}
