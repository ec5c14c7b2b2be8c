/*
 * Gson mapping of a conversation with one user, returned by both getMessages and
 * updateLastReadDate. It holds the messages, paging state, both participants and optional task
 * details.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName
/**
 * Only informationMessages, extraInfo and newMessageId are nullable. The message list and both
 * users are declared non-null.
 */
data class ConversationDTO(
    @SerializedName(value = "CanLoadMore")
    val canLoadMore: Boolean,
    @SerializedName(value = "Messages")
    val messages: List<MessageDTO>,
    @SerializedName(value = "InformationMessages")
    val informationMessages: List<InformationMessageDTO>?,
    @SerializedName(value = "Sender")
    val sender: UserDTO,
    @SerializedName(value = "Recipient")
    val recipient: UserDTO,
    @SerializedName(value = "MinMessageId")
    val minMessageId: Long,
    @SerializedName(value = "NewMessagesNumber")
    val newMessagesNumber: Int,
    @SerializedName(value = "ChatAvailability")
    val chatAvailability: Int,
    @SerializedName(value = "ExtraInfo")
    val extraInfo: ExtraInfoDTO?,
    @SerializedName(value = "CommunicationLimited")
    val communicationLimited: Boolean,
    @SerializedName(value = "NewMessageId")
    val newMessageId: Long?
)
