/*
 * Turns the chat server's conversation data into the app's chat entities for one conversation,
 * keyed by initInfo.userId, and exposes it through ChatService. loadConversation fetches a page
 * through GetChatMessages and maps it: the header goes through toConversationEntity, user messages
 * through toMessages, and information messages through toInformationMessage. mergeMessages then
 * combines them newest first. sendMessage posts through NewChatMessage and maps the server's
 * echoed message the same way. observeConnectionState turns socket events into
 * ChatService.ConnectionState values, keeping only those about initInfo.userId. Ownership of a
 * message is decided by comparing ids with appPreference.duration.
 */
package com.zalmefen.messagingImpl.conversation.data

import app.chat.dto.InformationMessageDTO
import app.chat.entities.MessageEntity as ChatMessageEntity
import app.chat.entities.ConversationEntity2
import app.chat.entities.InformationMessageEntity
import app.chat.entities.UserEntity
import app.chat.mapping.toDetails
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.fcm.notification.NotificationHelper
import com.zalmefen.messagingImpl.conversation.domain.ConversationEntity
import com.zalmefen.messagingImpl.conversation.interactor.dataobjects.MessageState
import com.zalmefen.messagingImpl.types.InformationMessageEntityType
import com.zalmefen.messagingImpl.types.InformationMessageSpecificType
import com.zalmefen.messagingImpl.types.InformationMessageType
import com.zalmefen.network.domain.chat.entities.ConversationChatAvailability
import com.zalmefen.network.domain.chat.entities.ConversationMessageDeliveryStatus
import com.zalmefen.network.interactors.chat.GetChatMessages
import com.zalmefen.network.interactors.chat.NewChatMessage
import com.zalmefen.socketIo.SocketEventSource
import com.zalmefen.types.MessageContentType
import com.zalmefen.types.Sex
import com.zalmefen.types.TaskState
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.removeFirstOccurrence
import app.util.DateTimeUtils2 as DateTimeUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import app.messaging.ChatService
import app.messaging.MessageEntity
import app.prefs.SettingsStore
import telsaRia.InitInfo

class ConversationGatewayImpl(
    private val initInfo: InitInfo,
    private val appPreference: SettingsStore,
    private val serverUrlResolver: ServerUrlResolver,
    private val socketIoManager: SocketEventSource,
    private val gson: Gson,
    private val notificationHelper: NotificationHelper,
    private val newChatMessage: NewChatMessage,
    private val getChatMessages: GetChatMessages,
) : ChatService {

    private class UserHasReadMessageDTO(
        @SerializedName("UserId")
        val userId: Long,
        @SerializedName("MessageId")
        val messageId: Long,
    ) {

        /**
         * Value equality on both ids: two payloads are equal only when userId and messageId both
         * match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is UserHasReadMessageDTO) {
                return false
            }
            if (userId != other.userId) {
                return false
            }
            return messageId == other.messageId
        }

        /**
         * Combines both ids so that it agrees with equals; for example, userId 2 and messageId 3
         * give 2 * 31 + 3 = 65.
         */
        override fun hashCode(): Int {
            return userId.hashCode() * 31 + messageId.hashCode()
        }

        override fun toString(): String {
            return "UserHasReadMessageDTO(userId=$userId, messageId=$messageId)"
        }
    }

    /**
     * Orders messages by date descending, so the larger epoch value comes first: dates 200 and 100
     * sort as [200, 100]. compareValues also accepts null dates.
     */
    class NewestFirstComparator : Comparator<MessageEntity> {
        override fun compare(o1: MessageEntity, o2: MessageEntity): Int {
            return compareValues(o2.date, o1.date)
        }
    }

    /**
     * Same descending-by-date ordering as NewestFirstComparator; extractMessages uses this one.
     */
    class NewestFirstMessageComparator : Comparator<MessageEntity> {
        override fun compare(o1: MessageEntity, o2: MessageEntity): Int {
            return compareValues(o2.date, o1.date)
        }
    }

    /**
     * Concatenates user and information messages and sorts the result newest first. A null
     * infoMessages list counts as no information messages. The sort is stable, so entries with
     * equal dates keep their insertion order, with user messages ahead of information messages.
     */
    private fun mergeMessages(
        messages: List<MessageEntity>,
        infoMessages: List<MessageEntity>?,
    ): List<MessageEntity> {
        val arrayList = ArrayList<MessageEntity>()
        arrayList.addAll(messages)
        if (infoMessages != null) {
            arrayList.addAll(infoMessages)
        }
        return arrayList.sortedWith(NewestFirstComparator())
    }

    /**
     * Builds the header info for the other participant. The display name falls back from name to
     * userName to an empty string. Any isMale value other than true gives FEMALE.
     */
    private fun buildContactInfo(contactDto: UserEntity): ConversationEntity.ContactInfo {
        val sex = if (contactDto.isMale) Sex.MALE else Sex.FEMALE
        // The second argument tells the resolver whether avatarId is 0, i.e. whether the user has
        // no avatar id.
        val avatarUrl = serverUrlResolver.avatarUrl(
            contactDto.avatarId,
            contactDto.avatarId == 0L
        )
        return ConversationEntity.ContactInfo(
            contactDto.id,
            contactDto.name ?: (contactDto.userName ?: ""),
            sex,
            avatarUrl,
            contactDto.isBanned,
            contactDto.isDeleted
        )
    }

    /**
     * Online users carry no timestamp. Offline users carry lastActivity parsed from a digit
     * string, and 0 is used when it is missing or unparsable.
     */
    private fun buildContactStatus(contactDto: UserEntity): ConversationEntity.ContactStatus {
        return if (contactDto.isOnline) {
            ConversationEntity.ContactStatus.Online()
        } else {
            val lastActivityMillis =
                DateTimeUtils.parseDigitsToLong(contactDto.lastActivity) ?: 0L
            ConversationEntity.ContactStatus.Offline(lastActivityMillis)
        }
    }

    // The counterpart is whichever participant is not the current user
    private fun selectCounterpart(conversationDto: ConversationEntity2): UserEntity = if (conversationDto.sender.id != appPreference.duration) {
        conversationDto.sender
    } else {
        conversationDto.recipient
    }

    /**
     * Maps the conversation DTO into the domain header: the counterpart's info and status,
     * optional task info, messaging availability, and paging data (canLoadMore, minMessageId)
     * taken from the DTO.
     */
    private fun toConversationEntity(conversationDto: ConversationEntity2): ConversationEntity {
        val counterpart = selectCounterpart(conversationDto)
        val extraInfo = conversationDto.extraInfo
        var taskInfo: ConversationEntity.TaskInfo? = null
        // Task info exists only when the DTO has extraInfo; otherwise taskInfo stays null.
        if (extraInfo != null) {
            val duration = appPreference.duration
            val creatorId = extraInfo.offerCreatorId
            // The relation is "YOU_*" only when the offer creator id is present and equals
            // appPreference.duration; a null creator id counts as the other side. For example,
            // duration 7, creatorId 7 and isExecutor false gives YOU_APPLICANT, while creatorId 9
            // with isExecutor true gives HE_EXECUTOR.
            val relation = if (creatorId == null || duration != creatorId) {
                if (extraInfo.isExecutor) {
                    ConversationEntity.Relation.HE_EXECUTOR
                } else {
                    ConversationEntity.Relation.HE_APPLICANT
                }
            } else if (extraInfo.isExecutor) {
                ConversationEntity.Relation.YOU_EXECUTOR
            } else {
                ConversationEntity.Relation.YOU_APPLICANT
            }
            // isOpponent is true exactly for the two HE_* relations.
            val isOpponent =
                relation == ConversationEntity.Relation.HE_EXECUTOR || relation == ConversationEntity.Relation.HE_APPLICANT
            // Missing offerId becomes 0 and missing contactsRequested becomes false. taskState is
            // converted to Int before the lookup and stays null when absent.
            taskInfo = ConversationEntity.TaskInfo(
                extraInfo.taskId,
                extraInfo.offerId ?: 0L,
                extraInfo.taskName,
                relation,
                extraInfo.executorPhone,
                isOpponent,
                extraInfo.contactsRequested ?: false,
                extraInfo.taskState?.let { TaskState.fromValue(it.toInt()) },
            )
        }
        // One-to-one mapping of the server availability states. As a when expression without an
        // else branch, it must cover every ConversationChatAvailability value to compile.
        val messagingAvailability = when (conversationDto.chatAvailability) {
            ConversationChatAvailability.CHAT_STATE_AVAILABLE -> {
                ConversationEntity.MessagingAvailability.AVAILABLE
            }
            ConversationChatAvailability.CHAT_STATE_NOT_AVAILABLE -> {
                ConversationEntity.MessagingAvailability.NOT_AVAILABLE
            }
            ConversationChatAvailability.CHAT_STATE_EXPIRED_FOR_TASK_CREATOR -> {
                ConversationEntity.MessagingAvailability.CHAT_EXPIRED_FOR_CREATOR
            }
            ConversationChatAvailability.CHAT_STATE_EXPIRED_FOR_EXECUTOR -> {
                ConversationEntity.MessagingAvailability.CHAT_EXPIRED_FOR_EXECUTOR
            }
        }
        // The null argument leaves that ConversationEntity field empty. firstUnreadMessageId is
        // copied from the DTO's newMessageId.
        return ConversationEntity(
            buildContactInfo(counterpart),
            buildContactStatus(counterpart),
            taskInfo,
            messagingAvailability,
            conversationDto.canLoadMore,
            conversationDto.minMessageId,
            null,
            firstUnreadMessageId = conversationDto.newMessageId
        )
    }

    /**
     * Translates one socket event into a chat event, or null to drop it. The JsonValue and
     * LongValue branches throw IllegalStateException for names outside the four that
     * observeConnectionState subscribes to. Such an exception ends the collecting flow, so any new
     * subscribed name must be handled here too.
     */
    private fun toChatEvent(event: SocketEventSource.ConnectionState): ChatService.ConnectionState? {
        if (event == SocketEventSource.ConnectionState.Connected) {
            return ChatService.ConnectionState.Connected
        }
        if (event is SocketEventSource.ConnectionState.JsonValue) {
            return when (event.name) {
                "newInformationMessage" -> {
                    // Information messages are kept only when chatWithUserId matches this
                    // conversation's initInfo.userId. A payload whose type or specific type is
                    // unknown also maps to null and is dropped.
                    val newEvent = gson.fromJson(event.json, InformationMessageDTO::class.java)
                    if (newEvent.chatWithUserId == initInfo.userId) {
                        fromNewInfoEvent(toDetails(newEvent))?.let { newEvent ->
                            ChatService.ConnectionState.MessagesReceived(
                                newEvent
                            )
                        }
                    } else {
                        null
                    }
                }
                "privateMessage" -> {
                    // A private message is kept only when its author is the conversation partner,
                    // initInfo.userId. fromNewMessageEvent therefore marks it as not the user's
                    // own and unread.
                    val newEvent = gson.fromJson(event.json, NewMessageEventDto::class.java)
                    if (newEvent.message.userId == initInfo.userId) {
                        val fromNewMessageEvent = fromNewMessageEvent(newEvent)
                        ChatService.ConnectionState.MessagesReceived(fromNewMessageEvent)
                    } else {
                        null
                    }
                }
                "userHasReadMessage" -> {
                    // Forwards the read receipt with both ids, but only when its userId is this
                    // conversation's initInfo.userId.
                    val newEvent = gson.fromJson(event.json, UserHasReadMessageDTO::class.java)
                    if (newEvent.userId == initInfo.userId) {
                        ChatService.ConnectionState.MessagesRead(newEvent.userId, newEvent.messageId)
                    } else {
                        null
                    }
                }
                else -> throw IllegalStateException("Unexpected event: ${event.name}")
            }
        }
        // The bulk "userHasReadMessages" event carries a bare long user id. When it equals
        // initInfo.userId, it means the partner read the messages sent to them.
        if (event is SocketEventSource.ConnectionState.LongValue) {
            if (event.name != "userHasReadMessages") {
                throw IllegalStateException("Unexpected event: ${event.name}")
            } else if (event.value == initInfo.userId) {
                return ChatService.ConnectionState.SentMessagesWereRead
            } else {
                return null
            }
        } else if (event == SocketEventSource.ConnectionState.ConnectionError) {
            return ChatService.ConnectionState.ConnectionError
        } else if (event == SocketEventSource.ConnectionState.Started) {
            return ChatService.ConnectionState.Connected
        } else if (event == SocketEventSource.ConnectionState.Restarted) {
            return ChatService.ConnectionState.Connected
        } else if (event == SocketEventSource.ConnectionState.Stopped) {
            return ChatService.ConnectionState.Disconnected
        } else {
            // Reached only for a ConnectionState value not matched above.
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Maps a stored information message from a loaded page. It returns null when the input is null
     * or when type or specificType is not a known value, and loadConversation's mapNotNull then
     * drops that message.
     */
    private fun toInformationMessage(informationMessageEntity: InformationMessageEntity?): MessageEntity? {
        if (informationMessageEntity == null) {
            return null
        }
        val text: String = informationMessageEntity.text ?: ""
        val informationMessageType: InformationMessageType =
            InformationMessageType.fromValue(informationMessageEntity.type) ?: return null
        val informationMessageSpecificType: InformationMessageSpecificType =
            InformationMessageSpecificType.fromValue(informationMessageEntity.specificType) ?: return null
        // The numeric server id becomes the string id shared with user messages.
        val id = informationMessageEntity.id.toString()
        val recipientId = informationMessageEntity.recipientId
        val userId = appPreference.duration
        // The message counts as the user's own only when recipientId is present and equals
        // appPreference.duration; a null recipient means not own.
        val isOwn = recipientId != null && recipientId == userId
        val isRead = informationMessageEntity.readDate != null
        // Page data carries dates as digit strings, parsed by parseDigitsToLong; socket events use
        // ISO dates instead. Unparsable values become 0, which sorts to the end of the
        // newest-first list.
        val millis = DateTimeUtils.parseDigitsToLong(informationMessageEntity.createDate) ?: 0L
        val messageState: MessageState = MessageState.NO_STATE
        val taskInfo: InformationMessageEntity.TaskInfo? = informationMessageEntity.taskInfo
        // Task details are optional. Missing executor names become empty strings, and offer info
        // stays null when the server sent none.
        val infoTaskInfo: MessageEntity.TaskInfo? = if (taskInfo != null) {
            val taskId = taskInfo.taskId
            val executorInfo = taskInfo.executorInfo
            val infoExecutorInfo = MessageEntity.ExecutorInfo(
                executorInfo?.executorFirstName ?: "",
                taskInfo.executorInfo?.executorLastName ?: ""
            )
            val offerInfo = taskInfo.offerInfo
            MessageEntity.TaskInfo(
                taskId,
                infoExecutorInfo,
                offerInfo?.let {
                    MessageEntity.OfferInfo(it.offerId, it.statusCode)
                },
                taskInfo.taskName,
                taskInfo.isB2B,
                taskInfo.isSbr,
            )
        } else {
            null
        }
        // Buttons keep their server order. A missing buttons list stays null rather than becoming
        // empty.
        val buttons = informationMessageEntity.buttons?.map { button ->
            MessageEntity.Button(
                button.text,
                button.action,
                button.isEnabled,
                button.version
            )
        }
        // Text entities whose type is unknown are skipped, and a missing list becomes empty.
        val entities = informationMessageEntity.entities?.mapNotNull {
            toMessageEntity(it)
        }.orEmpty()
        val infoMessage = MessageEntity.InfoMessage(
            informationMessageType,
            informationMessageSpecificType,
            infoTaskInfo,
            buttons,
            entities
        )
        // The three nulls leave image, the positional field and video empty, because an
        // information message carries only text and infoMessage.
        return MessageEntity(
            id, isOwn, isRead, millis, messageState, text, null, null, null, infoMessage
        )
    }

    /**
     * Converts one text entity (type, offset, length, url). It returns null for an unknown type so
     * that callers can drop it with mapNotNull.
     */
    private fun toMessageEntity(dto: InformationMessageEntity.Entity): MessageEntity.Entity? {
        val type = InformationMessageEntityType.fromValue(dto.type) ?: return null

        return MessageEntity.Entity(
            type = type,
            offset = dto.offset,
            length = dto.length,
            url = dto.url
        )
    }

    /**
     * Splits one server message into several list entries: one text entry if any non-blank text
     * remains, then one entry per image, then one per video. Each media URL is removed once from
     * the text, so a message "look u1" with image url "u1" yields a text entry "look " with id
     * "42" and an image entry with id "42u1". Ids get the URL appended so they stay distinct.
     */
    private fun toMessages(messageDto: ChatMessageEntity): List<MessageEntity> {
        var text = messageDto.text ?: ""
        var images: ArrayList<MessageEntity.ImageInfo>? = null
        // Only IMAGE contents with a URL become images. Missing image dimensions default to 1.
        messageDto.contents?.also { entities ->
            images = entities.mapNotNullTo(arrayListOf()) { imageInfo ->
                if (imageInfo.type == MessageContentType.IMAGE && imageInfo.url != null) {
                    text = text.removeFirstOccurrence(imageInfo.url)
                    MessageEntity.ImageInfo(
                        imageInfo.url,
                        imageInfo.imageSize?.height ?: 1,
                        imageInfo.imageSize?.width ?: 1
                    )
                } else {
                    null
                }
            }
        }
        var videos: ArrayList<MessageEntity.VideoInfo>? = null
        // A video needs a URL, a duration and a thumbnail; contents missing any of these are
        // skipped and their URL stays in the text. Missing dimensions default to 1.
        messageDto.contents?.also {
            videos = messageDto.contents?.mapNotNullTo(arrayListOf()) { message ->
                if (
                    message.type == MessageContentType.VIDEO
                    && message.url != null
                    && message.durationSeconds != null
                    && message.thumbnailUrl != null
                ) {
                    text = text.removeFirstOccurrence(message.url)
                    MessageEntity.VideoInfo(
                        message.url,
                        message.durationSeconds,
                        message.thumbnailUrl,
                        MessageEntity.VideoInfo.VideoSize(
                            message.videoSize?.height ?: 1,
                            message.videoSize?.width ?: 1
                        )
                    )
                } else {
                    null
                }
            }
        }
        val messages = mutableListOf<MessageEntity>()

        // A message that only held media URLs leaves blank text after stripping, so no text entry
        // is added for it.
        if (text.isNotBlank()) {
            messages.add(
                MessageEntity(
                    id = messageDto.id.toString(),
                    isMyMessage = messageDto.userId == appPreference.duration,
                    isRead = messageDto.deliveryStatus == ConversationMessageDeliveryStatus.READ,
                    date = DateTimeUtils.parseDigitsToLong(messageDto.date) ?: 0L,
                    state = messageDto.state.toMessageState(),
                    messageText = text,
                    imageInfo = null,
                    null,
                    videoInfo = null,
                )
            )
        }

        // All entries split from one message share one date. Because sorting is stable, they stay
        // in text, image, video order after extractMessages sorts them.
        images?.forEach { imageInfo ->
            messages.add(
                MessageEntity(
                    id = messageDto.id.toString() + imageInfo.serverUrl,
                    isMyMessage = messageDto.userId == appPreference.duration,
                    isRead = messageDto.deliveryStatus == ConversationMessageDeliveryStatus.READ,
                    date = DateTimeUtils.parseDigitsToLong(messageDto.date) ?: 0L,
                    state = messageDto.state.toMessageState(),
                    messageText = "",
                    imageInfo = imageInfo,
                    null,
                    videoInfo = null,
                )
            )
        }

        videos?.forEach { videoInfo ->
            messages.add(
                MessageEntity(
                    id = messageDto.id.toString() + videoInfo.videoUrl,
                    isMyMessage = messageDto.userId == appPreference.duration,
                    isRead = messageDto.deliveryStatus == ConversationMessageDeliveryStatus.READ,
                    date = DateTimeUtils.parseDigitsToLong(messageDto.date) ?: 0L,
                    state = messageDto.state.toMessageState(),
                    messageText = "",
                    imageInfo = null,
                    null,
                    videoInfo = videoInfo,
                )
            )
        }

        return messages
    }

    /**
     * Server state codes: 0 maps to NO_STATE, 1 to PUBLISHED and 4 to REJECTED_BY_MODERATOR. Any
     * other code, such as 2 or 3, falls back to NO_STATE.
     */
    private fun Int.toMessageState() = when (this) {
        0 -> MessageState.NO_STATE
        1 -> MessageState.PUBLISHED
        4 -> MessageState.REJECTED_BY_MODERATOR
        else -> MessageState.NO_STATE
    }

    /**
     * Flattens every page message into its split entries and sorts them newest first.
     */
    private fun extractMessages(conversationDto: ConversationEntity2): List<MessageEntity> {
        val arrayList = arrayListOf<MessageEntity>()
        conversationDto.messages.forEach {
            val messages: List<MessageEntity> = toMessages(it)
            arrayList.addAll(messages)
        }
        return arrayList.sortedWith(NewestFirstMessageComparator())
    }

    /**
     * Maps a live "newInformationMessage" payload into a one-element list. It returns null when
     * type or specificType is unknown. Unlike toInformationMessage, it parses an ISO date and
     * always marks the message as not own and unread.
     */
    private fun fromNewInfoEvent(newInfoMessageEventDto: InformationMessageEntity): List<MessageEntity>? {
        val text = newInfoMessageEventDto.text ?: ""
        val createDate = newInfoMessageEventDto.createDate
        val arrayList = ArrayList<MessageEntity>()
        val informationMessageType =
            InformationMessageType.fromValue(newInfoMessageEventDto.type) ?: return null
        val informationMessageSpecificType = InformationMessageSpecificType.fromValue(newInfoMessageEventDto.specificType) ?: return null
        val id = newInfoMessageEventDto.id.toString()
        val millis = DateTimeUtils.parseIsoDateToMillis(createDate) ?: 0L
        val messageState = MessageState.NO_STATE
        val taskInfo: InformationMessageEntity.TaskInfo? = newInfoMessageEventDto.taskInfo
        // Unlike the page mapping, this always builds OfferInfo, using 0 for a missing id or
        // status code, and it sets both flags after taskName to false.
        val infoTaskInfo = taskInfo?.let {
            val taskId = taskInfo.taskId
            val executorInfo = taskInfo.executorInfo
            val infoExecutorInfo = MessageEntity.ExecutorInfo(
                executorInfo?.executorFirstName ?: "",
                taskInfo.executorInfo?.executorLastName ?: ""
            )
            MessageEntity.TaskInfo(
                taskId,
                infoExecutorInfo,
                MessageEntity.OfferInfo(
                    taskInfo.offerInfo?.offerId ?: 0,
                    taskInfo.offerInfo?.statusCode ?: 0
                ),
                taskInfo.taskName,
                false,
                false
            )
        }
        val buttons = newInfoMessageEventDto.buttons?.map { button ->
            MessageEntity.Button(
                button.text,
                button.action,
                button.isEnabled,
                button.version
            )
        }
        val entities = newInfoMessageEventDto.entities?.mapNotNull {
            toMessageEntity(it)
        }.orEmpty()
        val infoMessage = MessageEntity.InfoMessage(
            informationMessageType,
            informationMessageSpecificType,
            infoTaskInfo,
            buttons,
            entities
        )
        arrayList.add(
            MessageEntity(
                id, false, false, millis, messageState, text, null, null, null, infoMessage
            )
        )
        return arrayList
    }

    /**
     * Live counterpart of toMessages for "privateMessage" payloads. The splitting and id scheme
     * are the same, but this compares content types against MessageContentType's type value,
     * parses ISO dates, and marks every entry as not own and unread.
     */
    private fun fromNewMessageEvent(newMessageEventDto: NewMessageEventDto): List<MessageEntity> {
        var text = newMessageEventDto.message.text ?: ""
        val messageDate = newMessageEventDto.message.date

        var images: ArrayList<MessageEntity.ImageInfo>? = null
        newMessageEventDto.message.contents?.also { entities ->
            images = entities.mapNotNullTo(arrayListOf()) { imageInfo ->
                if (imageInfo.type == MessageContentType.IMAGE.type && imageInfo.url != null) {
                    text = text.removeFirstOccurrence(imageInfo.url)
                    MessageEntity.ImageInfo(
                        imageInfo.url,
                        imageInfo.imageSize?.height ?: 1,
                        imageInfo.imageSize?.width ?: 1
                    )
                } else {
                    null
                }
            }
        }

        var videos: ArrayList<MessageEntity.VideoInfo>? = null
        newMessageEventDto.message.contents?.also {
            // A video needs a URL, a duration and a thumbnail, or it is skipped.
            videos = newMessageEventDto.message.contents?.mapNotNullTo(arrayListOf()) { message ->
                if (
                    message.type == MessageContentType.VIDEO.type
                    && message.url != null
                    && message.durationSeconds != null
                    && message.thumbnailUrl != null
                ) {
                    text = text.removeFirstOccurrence(message.url)
                    MessageEntity.VideoInfo(
                        message.url,
                        message.durationSeconds,
                        message.thumbnailUrl,
                        MessageEntity.VideoInfo.VideoSize(
                            message.videoSize?.height ?: 1,
                            message.videoSize?.width ?: 1
                        )
                    )
                } else {
                    null
                }
            }
        }
        val messages = mutableListOf<MessageEntity>()

        if (text.isNotBlank()) {
            messages.add(
                MessageEntity(
                    id = newMessageEventDto.message.id.toString(),
                    isMyMessage = false,
                    isRead = false,
                    date = DateTimeUtils.parseIsoDateToMillis(messageDate) ?: 0L,
                    state = newMessageEventDto.message.state.toMessageState(),
                    messageText = text,
                    imageInfo = null,
                    null,
                    videoInfo = null,
                )
            )
        }

        images?.forEach { imageInfo ->
            messages.add(
                MessageEntity(
                    id = newMessageEventDto.message.id.toString() + imageInfo.serverUrl,
                    isMyMessage = false,
                    isRead = false,
                    date = DateTimeUtils.parseIsoDateToMillis(messageDate) ?: 0L,
                    state = newMessageEventDto.message.state.toMessageState(),
                    messageText = "",
                    imageInfo = imageInfo,
                    null,
                    videoInfo = null,
                )
            )
        }

        videos?.forEach { videoInfo ->
            messages.add(
                MessageEntity(
                    id = newMessageEventDto.message.id.toString() + videoInfo.videoUrl,
                    isMyMessage = false,
                    isRead = false,
                    date = DateTimeUtils.parseIsoDateToMillis(messageDate) ?: 0L,
                    state = newMessageEventDto.message.state.toMessageState(),
                    messageText = "",
                    imageInfo = null,
                    null,
                    videoInfo = videoInfo,
                )
            )
        }

        return messages
    }


    /**
     * Loads one page of history. A null previousLastId requests the first page, and the page's
     * minMessageId is logged as the id for the next call. A network failure is returned as
     * SendError, and no mapping happens in that case.
     */
    override suspend fun loadConversation(previousLastId: Long?): ChatService.SendResult {
        return when (val responseDto = getChatMessages.execute(initInfo.userId, previousLastId, false)) {
            is GetChatMessages.ChatMessagesResult.Success -> {
                val conversationDto = responseDto.value
                AppLogger.info(
                    this,
                    "page startId = $previousLastId, lastId = ${conversationDto.minMessageId}, canLoadMore = ${conversationDto.canLoadMore}",
                    "ConversationGateWay"
                )
                // Each log line is wrapped in runCatching, so a failure while building a DTO's
                // string form is logged and does not abort the load.
                runCatching {
                    AppLogger.info(this, "messagesCount = ${conversationDto.messages.size}", "ConversationGateWay")
                }.onFailure {
                    AppLogger.logThrowable(this, it)
                }
                runCatching {
                    AppLogger.info(this, "recipient = ${conversationDto.recipient}", "ConversationGateWay")
                }.onFailure {
                    AppLogger.logThrowable(this, it)
                }
                runCatching {
                    AppLogger.info(this, "sender = ${conversationDto.sender}", "ConversationGateWay")
                }.onFailure {
                    AppLogger.logThrowable(this, it)
                }
                runCatching {
                    AppLogger.info(this, "conversation = $conversationDto", "ConversationGateWay")
                }.onFailure {
                    AppLogger.logThrowable(this, it)
                }
                // Opening the first page dismisses this conversation's notification, whose id is
                // initInfo.userId as an Int; later pages leave it alone.
                if (previousLastId == null) {
                    notificationHelper.cancelNotification(initInfo.userId.toInt())
                }
                // Information messages with unknown types are dropped. A null list is passed on as
                // null, and mergeMessages treats it as empty.
                val messageEntities = conversationDto.informationMessages?.mapNotNull {
                    toInformationMessage(it)
                }
                ChatService.SendResult.SendSuccess(
                    conversationEntity = toConversationEntity(conversationDto),
                    messages = mergeMessages(
                        messages = extractMessages(conversationDto),
                        infoMessages = messageEntities
                    )
                )
            }
            is GetChatMessages.ChatMessagesResult.Error -> ChatService.SendResult.SendError(responseDto.networkError)
        }
    }

    /**
     * Sends text with optional attached content ids to userId. On success, the server's returned
     * message is split by toMessages, so one send can yield several entries: text, images and
     * videos.
     */
    override suspend fun sendMessage(userId: Long, messageText: String, contentIds: List<Long>?): ChatService.LoadResult {
        val result = newChatMessage.execute(userId, messageText, 1, contentIds)
        return when (result) {
            is NewChatMessage.Result.Success -> ChatService.LoadResult.LoadSuccess(
                toMessages(result.entity.message)
            )
            is NewChatMessage.Result.Error -> ChatService.LoadResult.LoadError(
                result.networkError
            )
        }
    }

    /**
     * Subscribes to exactly the four event names that toChatEvent handles. mapNotNull discards
     * events for other conversations and payloads that cannot be mapped.
     */
    override suspend fun observeConnectionState(): Flow<ChatService.ConnectionState> {
        return socketIoManager.observeEvents(
            setOf(
                "privateMessage",
                "userHasReadMessages",
                "userHasReadMessage",
                "newInformationMessage"
            )
        ).mapNotNull {
            this@ConversationGatewayImpl.toChatEvent(it)
        }
    }
}
