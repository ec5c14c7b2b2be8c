package com.zalmefen.messagingImpl.conversation.interactor

import app.messaging.ConversationLocalSettings
import app.messaging.ConversationLocalSettingsRepository
import app.messaging.ConversationRepository
import app.messaging.MessageEntity
import app.messaging.MessageRepository
import conversation.ContactStatus
import app.messaging.conversation.FullConversationInfo
import app.messaging.conversation.Message2
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.messagingImpl.conversation.domain.ConversationEntity
import com.zalmefen.messagingImpl.conversation.interactor.dataobjects.MessagingType
import com.zalmefen.messagingImpl.conversation.interactor.dataobjects.TaskInfo
import com.zalmefen.utils.logDebug

/**
 * Builds one FullConversationInfo from the stored conversation, its local settings and its
 * messages.
 */
class GetConversation(
    private val conversationRepository: ConversationRepository,
    private val conversationLocalSettingsRepository: ConversationLocalSettingsRepository,
    private val dataLocker: DataLocker,
    private val messagesRepository: MessageRepository
) {

    suspend operator fun invoke(): FullConversationInfo {
        // Reads all conversation data while the data lock is held; the lock is released on every path
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        val (
            conversationEntity: ConversationEntity? ,
            conversationLocalSettings: ConversationLocalSettings?,
            messages: List<MessageEntity>?) =
            try {
                dataLocker.lock()
                logDebug(dataLocker, "DataLocker, before block", "DataStore")
                // All three reads share one lock hold, so the entity, settings and messages come
                // from the same snapshot rather than from states written between separate reads.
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

        // Runs after the lock is released; a null from any repository makes the call throw instead
        // of returning partial info.
        if (conversationEntity == null || conversationLocalSettings == null || messages == null) {
            throw IllegalStateException("conversation state is not initialised")
        }

        return FullConversationInfo(
            userName = conversationEntity.contactInfo.userName,
            userAvatarUrl = conversationEntity.contactInfo.userAvatarUrl,
            userSex = conversationEntity.contactInfo.sex,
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
            isShowPhone = conversationEntity.taskInfo?.isShowPhone ?: false,
            isContactsRequested = conversationEntity.taskInfo?.isContactsRequested ?: false,
            taskState = conversationEntity.taskInfo?.taskState,
            firstUnreadMessageId = conversationEntity.firstUnreadMessageId
        )

    }

    /**
     * Keeps repository order; an empty list gives an empty message list.
     */
    private fun List<MessageEntity>.toMessages() = this.map { messageEntity ->
        return@map messageEntity.toMessage()
    }

    private fun MessageEntity.toMessage(): Message2 {
        return Message2(
            id = this.id,
            isMyMessage = this.isMyMessage,
            isRead = this.isRead,
            date = this.date,
            state = this.state,
            text = this.messageText,
            videoInfo = this.videoInfo?.run {
                Message2.VideoInfo(
                    videoUrl = this.videoUrl,
                    durationSeconds = this.durationSeconds,
                    thumbnailUrl = this.thumbnailUrl,
                    videoSize = Message2.VideoInfo.VideoSize(
                        height = this.videoSize.height,
                        width = this.videoSize.width
                    )
                )
            },
            imageInfo = this.imageInfo?.run {
                Message2.ImageInfo(
                    serverUrl = this.serverUrl,
                    imageHeight = this.imageHeight,
                    imageWidth = this.imageWidth
                )
            },
            imageUploadInfo = this.imageUploadInfo?.run {
                Message2.ImageUploadInfo(
                    uri = this.uri,
                    imageHeight = this.imageHeight,
                    imageWidth = this.imageWidth,
                    hasError = this.hasError,
                    errorText = this.errorText
                )
            },
            infoMessage = this.infoMessage?.run {
                Message2.InfoMessage(
                    type = this.type,
                    taskInfo = this.taskInfo?.run {
                        // Missing executor info becomes empty first and last names, never a null
                        // ExecutorInfo; the two requested flags are always false on this path.
                        Message2.TaskInfo2(
                            taskId = this.taskId,
                            executorInfo = Message2.ExecutorInfo(
                                firstName = this.executorInfo?.firstName ?: "",
                                lastName = this.executorInfo?.lastName ?: ""
                            ),
                            offerInfo = this.offerInfo?.run {
                                Message2.OfferInfo(
                                    offerId = this.offerId,
                                    statusCode = this.statusCode
                                )
                            },
                            taskName = this.taskName,
                            applicantRequested = false,
                            executorRequested = false
                        )
                    },
                    buttons = this.buttons?.map { button ->
                        Message2.Button2(
                            text = button.text,
                            action = button.action,
                            enabled = button.isEnabled,
                            version = button.version
                        )
                    },
                    entities = this.entities.map { entity ->
                        Message2.Entity(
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
     * Ban is checked before deletion, and both before availability, so a contact that is banned
     * and deleted reports USER_BANNED and either flag overrides the server's availability.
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
        // There is no else branch, so adding an availability value breaks compilation until it is
        // mapped here.
        return when (this.messagingAvailability) {
            ConversationEntity.MessagingAvailability.AVAILABLE -> MessagingType.AVAILABLE
            ConversationEntity.MessagingAvailability.NOT_AVAILABLE -> MessagingType.NOT_AVAILABLE
            ConversationEntity.MessagingAvailability.CHAT_EXPIRED_FOR_CREATOR -> MessagingType.CHAT_BLOCKED_CREATOR
            ConversationEntity.MessagingAvailability.CHAT_EXPIRED_FOR_EXECUTOR -> MessagingType.CHAT_BLOCKED_EXECUTOR
        }
    }

    /**
     * Relation has no else branch, so each new relation value has to be mapped here.
     */
    private fun ConversationEntity.TaskInfo2.toTaskInfo(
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
