/*
 * Holds the state of one conversation as a value: the contact, their online status, optional task
 * details, whether messaging is available, the canLoadMore and minMessageId markers, and the first
 * unread message id. Nested types give each part its own shape, and ContactStatus is sealed so a
 * when over it covers Online and Offline without else.
 */
package com.zalmefen.messagingImpl.conversation.domain

import com.zalmefen.types.Sex
import com.zalmefen.types.TaskState
import app.task.entity.ContactTaskEntity

data class ConversationEntity(
    val contactInfo: ContactInfo,
    val contactStatus: ContactStatus,
    val taskInfo: TaskInfo?,
    val messagingAvailability: MessagingAvailability,
    val canLoadMore: Boolean,
    val minMessageId: Long,
    var contactTaskEntity: List<ContactTaskEntity>?,
    val firstUnreadMessageId: Long?

) {
    data class ContactInfo(
        val userId: Long,
        val userName: String,
        val sex: Sex,
        val userAvatarUrl: String?,
        val isBanned: Boolean,
        val isDeleted: Boolean
    )

    sealed class ContactStatus {

        /**
         * A plain class rather than an object or data class, so two Online instances are never
         * equal, nor are entities holding them.
         */
        class Online : ContactStatus()

        data class Offline(
            val lastActivity: Long
        )  : ContactStatus()

    }

    enum class MessagingAvailability {
        AVAILABLE,
        NOT_AVAILABLE,
        CHAT_EXPIRED_FOR_CREATOR,
        CHAT_EXPIRED_FOR_EXECUTOR
    }

    enum class Relation {
        YOU_EXECUTOR,
        YOU_APPLICANT,
        HE_EXECUTOR,
        HE_APPLICANT
    }

    data class TaskInfo(
        val taskId: Long,
        val offerId: Long,
        val taskTitle: String,
        val relation: Relation,
        val phone: String?,
        val showPhone: Boolean,
        val contactsRequested: Boolean,
        val taskState: TaskState?
    )

}
