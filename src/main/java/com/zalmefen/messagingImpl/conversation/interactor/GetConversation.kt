/*
 * Builds one FullConversationInfo from three stored sources: the conversation, its local settings
 * and the full message list. The invoke method reads all three between dataLocker.lock() and
 * unlock(), then refuses to continue if any of them is null. Private extension functions convert
 * the stored entities into output types: messages field by field, contact status and task relation
 * case by case, and a messaging type in which a ban or deletion overrides the stored availability.
 * Nothing is cached, so each call reads the repositories again.
 */
package com.zalmefen.messagingImpl.conversation.interactor

import app.messaging.ConversationLocalSettingsEntity
import app.messaging.ConversationLocalSettingsRepository
import app.messaging.ConversationRepository
import app.messaging.MessageEntity
import app.messaging.MessageRepository
import app.messaging.conversation.ContactStatus
import app.messaging.conversation.FullConversationInfo
import app.messaging.conversation.Message
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.messagingImpl.conversation.domain.ConversationEntity
import com.zalmefen.messagingImpl.conversation.interactor.dataobjects.MessagingType
import com.zalmefen.messagingImpl.conversation.interactor.dataobjects.TaskInfo
import com.zalmefen.utils.logDebug

/**
 * Holds no state of its own beyond the four injected collaborators, so one instance can be invoked
 * repeatedly and each result reflects the repositories at that moment.
 */
class GetConversation(
    private val conversationRepository: ConversationRepository,
    private val conversationLocalSettingsRepository: ConversationLocalSettingsRepository,
    private val dataLocker: DataLocker,
    private val messagesRepository: MessageRepository
) {

    /**
     * Throws IllegalStateException when the conversation, its settings or the message list has not
     * been stored yet; an exception from any repository read propagates after the finally block
     * has run.
     */
    suspend operator fun invoke(): FullConversationInfo {
        // Reads all conversation data while the data lock is held; the lock is released on every path
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        // The explicit nullable types document that each repository may return null; the null
        // check below narrows them, which lets the mapping code use them without further checks.
        val (
            conversationEntity: ConversationEntity? ,
            conversationLocalSettings: ConversationLocalSettingsEntity?,
            messages: List<MessageEntity>?) =
            try {
                dataLocker.lock()
                logDebug(dataLocker, "DataLocker, before block", "DataStore")
                // Triple order must match the destructuring order above: conversation, settings,
                // messages.
                val data = Triple(
                    conversationRepository.get(),
                    conversationLocalSettingsRepository.get(),
                    messagesRepository.getAll()
                )
                logDebug(dataLocker, "DataLocker, after block", "DataStore")
                data
            } finally {
                logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
            }

        // An empty message list is not null and passes; only a missing value fails. For example, a
        // stored conversation and settings with zero messages yields a result whose messages list
        // is empty.
        if (conversationEntity == null || conversationLocalSettings == null || messages == null) {
            throw IllegalStateException("conversation state is not initialised")
        }

        // When the conversation has no task info, taskInfo, phone and taskState become null while
        // showPhone and contactsRequested fall back to false. Task visibility comes from the local
        // settings, not from the conversation entity.
        return FullConversationInfo(
            userName = conversationEntity.contactInfo.userName,
            userAvatarUrl = conversationEntity.contactInfo.userAvatarUrl,
            sex = conversationEntity.contactInfo.sex,
            contactStatus = when (val status = conversationEntity.contactStatus) {
                is ConversationEntity.ContactStatus.Online -> ContactStatus.Online
                is ConversationEntity.ContactStatus.Offline -> ContactStatus.Offline(lastActivity = status.lastActivity)
            },
            taskInfo = conversationEntity.taskInfo?.toTaskInfo(conversationLocalSettings.isTaskInfoVisible),
            messages = messages.toMessages(),
            messageText = conversationLocalSettings.messageText,
            canLoadMore = conversationEntity.canLoadMore,
            messagingType = conversationEntity.toMessagingType(),
            phone = conversationEntity.taskInfo?.phone,
            showPhone = conversationEntity.taskInfo?.showPhone ?: false,
            contactsRequested = conversationEntity.taskInfo?.contactsRequested ?: false,
            taskState = conversationEntity.taskInfo?.taskState,
            firstUnreadMessageId = conversationEntity.firstUnreadMessageId
        )

    }

    /**
     * Maps one to one, so the output keeps the stored order and count of messages.
     */
    private fun List<MessageEntity>.toMessages() = this.map { messageEntity ->
        return@map messageEntity.toMessage()
    }

    /**
     * Each optional attachment (video, image, image upload, info message) stays null when absent
     * and is otherwise copied into its Message counterpart.
     */
    private fun MessageEntity.toMessage(): Message {
        return Message(
            id = this.id,
            isMyMessage = this.isMyMessage,
            isRead = this.isRead,
            date = this.date,
            state = this.state,
            messageText = this.messageText,
            videoInfo = this.videoInfo?.run {
                // The size is rebuilt as Message.VideoInfo.VideoSize so the output does not share
                // the stored entity's nested type.
                Message.VideoInfo(
                    videoUrl = this.videoUrl,
                    durationSeconds = this.durationSeconds,
                    thumbnailUrl = this.thumbnailUrl,
                    videoSize = Message.VideoInfo.VideoSize(
                        height = this.videoSize.height,
                        width = this.videoSize.width
                    )
                )
            },
            imageInfo = this.imageInfo?.run {
                // Only the server URL and dimensions are carried over.
                Message.ImageInfo(
                    serverUrl = this.serverUrl,
                    imageHeight = this.imageHeight,
                    imageWidth = this.imageWidth
                )
            },
            imageUploadInfo = this.imageUploadInfo?.run {
                // Carries the upload's error flag and text, so the output can show a failed upload
                // alongside its error.
                Message.ImageUploadInfo(
                    uri = this.uri,
                    imageHeight = this.imageHeight,
                    imageWidth = this.imageWidth,
                    hasError = this.hasError,
                    errorText = this.errorText
                )
            },
            infoMessage = this.infoMessage?.run {
                // Buttons stay null when the stored list is null, but entities is mapped directly
                // and always yields a list.
                Message.InfoMessage(
                    type = this.type,
                    taskInfo = this.taskInfo?.run {
                        // Missing executor info becomes empty first and last names, never a null
                        // ExecutorInfo.
                        Message.TaskInfo(
                            taskId = this.taskId,
                            executorInfo = Message.ExecutorInfo(
                                executorFirstName = this.executorInfo?.executorFirstName ?: "",
                                executorLastName = this.executorInfo?.executorLastName ?: ""
                            ),
                            offerInfo = this.offerInfo?.run {
                                // A missing offer stays null, unlike executor info, which is
                                // always filled in.
                                Message.OfferInfo(
                                    offerId = this.offerId,
                                    statusCode = this.statusCode
                                )
                            },
                            taskName = this.taskName,
                            isB2B = this.isB2B,
                            isSbr = this.isSbr
                        )
                    },
                    buttons = this.buttons?.map { button ->
                        Message.Button(
                            text = button.text,
                            action = button.action,
                            isEnabled = button.isEnabled,
                            version = button.version
                        )
                    },
                    entities = this.entities.map { entity ->
                        Message.Entity(
                            type = entity.type,
                            offset = entity.offset,
                            length = entity.length,
                            url = entity.url
                        )
                    }
                )
            }
        )
    }

    /**
     * The checks run in a fixed precedence. A contact who is both banned and deleted yields
     * USER_BANNED, and a deleted contact yields USER_DELETED even if messaging is AVAILABLE.
     */
    private fun ConversationEntity.toMessagingType(): MessagingType {
        val isBanned = this.contactInfo.isBanned
        if (isBanned) {
            return MessagingType.USER_BANNED
        }
        val isDeleted = this.contactInfo.isDeleted
        if (isDeleted) {
            return MessagingType.USER_DELETED
        }
        // Availability is consulted only when the contact is neither banned nor deleted. The when
        // has no else branch, so adding a MessagingAvailability constant forces a matching case
        // here.
        return when (this.messagingAvailability) {
            ConversationEntity.MessagingAvailability.AVAILABLE -> MessagingType.AVAILABLE
            ConversationEntity.MessagingAvailability.NOT_AVAILABLE -> MessagingType.NOT_AVAILABLE
            ConversationEntity.MessagingAvailability.CHAT_EXPIRED_FOR_CREATOR -> MessagingType.CHAT_BLOCKED_CREATOR
            ConversationEntity.MessagingAvailability.CHAT_EXPIRED_FOR_EXECUTOR -> MessagingType.CHAT_BLOCKED_EXECUTOR
        }
    }

    /**
     * The visibility flag is passed in from the local settings because the stored task info does
     * not carry it.
     */
    private fun ConversationEntity.TaskInfo.toTaskInfo(
        isTaskInfoVisible: Boolean
    ) = TaskInfo(
        taskTitle = this.taskTitle,
        relation = when (this.relation) {
            ConversationEntity.Relation.YOU_EXECUTOR -> TaskInfo.Relation.YOU_EXECUTOR
            ConversationEntity.Relation.YOU_APPLICANT -> TaskInfo.Relation.YOU_APPLICANT
            ConversationEntity.Relation.HE_EXECUTOR -> TaskInfo.Relation.HE_EXECUTOR
            ConversationEntity.Relation.HE_APPLICANT -> TaskInfo.Relation.HE_APPLICANT
        },
        isVisible = isTaskInfoVisible,
        offerId = this.offerId
    )

}
