/*
 * Turns a push payload, a map of string keys to string values, into an ApplicationEvent holding a
 * title, an alert text and an EventInfo, or into null when the payload yields no event. map reads
 * the outer "type" key. Type 2 goes through mapPayload, which resolves "nType" via
 * PushNotificationType.fromType and falls back to "redirectPageType" when that gives no info. Type
 * 3 reads a task id from "id". getNotificationTitle then picks the title. Numeric fields are read
 * with getValue plus toLong, so a missing or non-numeric field throws out of map instead of
 * yielding null.
 */
package com.zalmefen.fcm.data

import android.content.Context
import com.zalmefen.fcm.domain.ApplicationEvent
import com.zalmefen.fcm.domain.ApplicationEvent.EventInfo
import com.zalmefen.fcm.domain.ApplicationEvent.EventInfo.DalbeDexStatusChanged
import com.zalmefen.fcm.domain.ApplicationEvent.EventInfo.ProfileChanged
import com.zalmefen.fcm.domain.ApplicationEvent.EventInfo.SbrReservationResult
import com.zalmefen.fcm.domain.ApplicationEvent.EventInfo.TaskChanged
import com.zalmefen.utils.info
import app.prefs.SettingsStore
import strings.NotificationStrings

class NotificationDataMapper(
    private val context: Context,
    private val appPreference: SettingsStore,
) {
    /**
     * Falls back to a localized string only for types 3 and 5 when "title" is absent; any other
     * type gets the raw title or an empty string. map reaches this only for types 2 and 3, since
     * every other type returns null first.
     */
    private fun getNotificationTitle(notification: Map<String, String>, type: Int): String =
        when (type) {
            3 -> notification["title"] ?: context.getString(NotificationStrings.newTaskTitle)
            5 -> notification["title"] ?: context.getString(NotificationStrings.chatTitle)
            else -> notification["title"].orEmpty()
        }

    private fun mapPayload(data: Map<String, String>): EventInfo? {
        // A missing or non-numeric nType ends mapping with null, and redirectPageType is never
        // consulted in that case.
        val nType = data["nType"]?.toIntOrNull() ?: return null
        // Read before nType is matched. A missing or non-numeric redirectPageType is null.
        val redirectPageType = data["redirectPageType"]?.toIntOrNull()

        // Unknown nType values become DEFAULT, whose branch yields null, as do the other null
        // branches, and hands over to the redirectPageType match below. Example: nType 999 with
        // redirectPageType 30 and taskId 5 gives TaskChanged(5).
        return when (PushNotificationType.fromType(nType)) {
            PushNotificationType.SOLUTION_WIN,
            PushNotificationType.SOLUTION_CREATE,
            PushNotificationType.SOLUTION_REMOVE,
            PushNotificationType.TASK_GO_TO_ARCHIVE,
            PushNotificationType.TASK_DELETE,
            PushNotificationType.TASK_GO_TO_COURT,
            PushNotificationType.EXECUTOR_CHOSED,
            PushNotificationType.NEW_REVIEW,
            PushNotificationType.DECLINE_BY_EXECUTOR,
            PushNotificationType.ACCEPT_BY_EXECUTOR,
            PushNotificationType.AUTHOR_DECLINE_SOLUTION,
            PushNotificationType.AUTHOR_CANCEL_TASK,
            PushNotificationType.AUTO_CANCEL_TASK,
            PushNotificationType.TASK_MODIFIED,
            PushNotificationType.TASK_RESTORED_AFTER_DELETION,
            PushNotificationType.OFFER_DENIED,
            PushNotificationType.SBR_TASK_AUTHOR_CONFIRM_DONE -> createTaskInfo(data)

            PushNotificationType.DEFAULT,
            PushNotificationType.PAYMENT,
            PushNotificationType.MODERATOR_MAKE_OBSERVATION,
            PushNotificationType.NEW_JOB_OFFER_FOR_EXECUTOR,
            PushNotificationType.COMMENT_CREATE -> null

            PushNotificationType.BALANCE_CREDITED,
            PushNotificationType.NO_MONEY,
            PushNotificationType.SET_VERIFICATION,
            PushNotificationType.UNSET_VERIFICATION,
            PushNotificationType.POST_VERIFICATION,
            PushNotificationType.OFFER_PACK_PAYED,
            PushNotificationType.UNLIMITED_OFFERS_PACK_TRIAL,
            PushNotificationType.COUPONS_GIVEN -> ProfileChanged

            PushNotificationType.SBR_TASK_PAYMENT_ERROR ->
                SbrReservationResult(data.parseLongField("taskId"), false)

            PushNotificationType.SBR_TASK_PAYMENT_SUCCESS ->
                SbrReservationResult(data.parseLongField("taskId"), true)

            PushNotificationType.DOCS_USER_NOT_VALIDATED,
            PushNotificationType.DOCS_USER_FINAL_NOT_VALIDATED,
            PushNotificationType.DOCS_USER_VALIDATED ->
                DalbeDexStatusChanged

        } ?: when (redirectPageType) {
            // Yields ProfileChanged only when userId equals appPreference.duration; a missing
            // userId throws NoSuchElementException.
            10 ->
                if (appPreference.duration == data.parseLongField("userId")) {
                    ProfileChanged
                } else {
                    null
                }

            30,
            50,
            111 -> createTaskInfo(data)

            else -> null
        }
    }

    private fun Map<String, String>.parseIntField(key: String) = getValue(key).toInt()

    /**
     * getValue throws NoSuchElementException for an absent key, and toLong throws
     * NumberFormatException for non-numeric text.
     */
    private fun Map<String, String>.parseLongField(key: String) = getValue(key).toLong()

    private fun createTaskInfo(map: Map<String, String>) = TaskChanged(map.parseLongField("taskId"))

    /**
     * Type 3 payloads carry the task id under "id", not "taskId".
     */
    private fun createIdInfo(data: Map<String, String>) = data.getValue("id").toLong().let(::TaskChanged)

    fun map(data: Map<String, String>): ApplicationEvent? {
        info("mapping started", "ApplicationEvent Processing")

        val alert = data["alert"].orEmpty()
        // A missing or non-numeric type becomes -1, DEFAULT's code, which matches no branch below
        // and so ends in null.
        val type = data["type"]?.toIntOrNull() ?: PushNotificationType.DEFAULT.type

        val eventInfo =
            when (type) {
                2 -> mapPayload(data)
                3 -> createIdInfo(data)
                else -> null
            } ?: return null

        info("mapped info: $eventInfo", "ApplicationEvent Processing")

        return ApplicationEvent(getNotificationTitle(data, type), alert, eventInfo)
    }
}
