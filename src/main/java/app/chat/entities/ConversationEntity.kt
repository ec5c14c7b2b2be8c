/*
 * Holds one conversation's messages, both participants, fields such as canLoadMore and
 * minMessageId, and availability flags; informationMessages, extraInfo and newMessageId may be
 * null.
 */
package app.chat.entities

import com.zalmefen.network.domain.chat.entities.ConversationChatAvailability

data class ConversationEntity2(
    val canLoadMore: Boolean,
    val messages: List<MessageEntity>,
    val informationMessages: List<InformationMessageEntity>?,
    val sender: UserEntity,
    val recipient: UserEntity,
    val minMessageId: Long,
    val newMessagesNumber: Int,
    val chatAvailability: ConversationChatAvailability,
    val extraInfo: ExtraInfoEntity?,
    val communicationLimited: Boolean,
    val newMessageId: Long?
)
