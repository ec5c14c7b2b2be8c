/*
 * Assembles a conversation entity by handing messages, information messages, both participants and
 * extra info to the other mappers in this package, and translating the numeric chat availability
 * code into an enum.
 */
package app.chat.mapping

import app.chat.dto.ConversationDTO
import app.chat.entities.ConversationEntity2
import com.zalmefen.network.domain.chat.entities.ConversationChatAvailability

internal fun toConversation(dto: ConversationDTO): ConversationEntity2 {
    return ConversationEntity2(
        canLoadMore = dto.canLoadMore,
        messages = dto.messages.map { toChatMessage(it) },
        informationMessages = dto.informationMessages?.map { toDetails(it) },
        sender = toThread(dto.sender),
        recipient = toThread(dto.recipient),
        minMessageId = dto.minMessageId,
        newMessagesNumber = dto.newMessagesNumber,
        chatAvailability = when (dto.chatAvailability) {
            // Codes 0 to 3 map one-to-one; a null or any other code falls back to not available,
            // the same result as code 1.
            0 -> ConversationChatAvailability.CHAT_STATE_AVAILABLE
            1 -> ConversationChatAvailability.CHAT_STATE_NOT_AVAILABLE
            2 -> ConversationChatAvailability.CHAT_STATE_EXPIRED_FOR_TASK_CREATOR
            3 -> ConversationChatAvailability.CHAT_STATE_EXPIRED_FOR_EXECUTOR
            else -> ConversationChatAvailability.CHAT_STATE_NOT_AVAILABLE
        },
        extraInfo = dto.extraInfo?.let(::toChatItem),
        communicationLimited = dto.communicationLimited,
        newMessageId = dto.newMessageId
    )
}
