package app.chat.dto

import dh.c_2

/**
 * messages is non-null while informationMessages and extraInfo may be null. minMessageId is a Long
 * here, but getMessages takes it as nullable.
 */
data class ConversationDTO(
    @c_2(value = "CanLoadMore")
    val canLoadMore: Boolean,
    @c_2(value = "Messages")
    val messages: List<Message2>,
    @c_2(value = "InformationMessages")
    val informationMessages: List<InformationMessageDTO>?,
    @c_2(value = "Sender")
    val sender: User,
    @c_2(value = "Recipient")
    val recipient: User,
    @c_2(value = "MinMessageId")
    val minMessageId: Long,
    @c_2(value = "NewMessagesNumber")
    val newMessagesNumber: Int,
    @c_2(value = "ChatAvailability")
    val chatAvailability: Int,
    @c_2(value = "ExtraInfo")
    val extraInfo: ExtraInfoDTO?,
    @c_2(value = "CommunicationLimited")
    val communicationLimited: Boolean,
    @c_2(value = "NewMessageId")
    val newMessageId: Long?
)
