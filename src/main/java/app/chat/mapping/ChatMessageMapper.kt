/*
 * Turns a message transfer object into a message entity, translating its text status and numeric
 * delivery status into enums and mapping each content item through the content mapper.
 */
package app.chat.mapping

import app.chat.dto.MessageDTO
import app.chat.entities.MessageEntity
import com.zalmefen.network.domain.chat.entities.ConversationMessageDeliveryStatus
import com.zalmefen.network.domain.chat.entities.ConversationMessageStatus

internal fun toChatMessage(dto: MessageDTO): MessageEntity {
    // Status is lowercased before matching, so "Sent" and "SENT" both give SENT; a null or unknown
    // status, or a delivery code outside 0 to 2, yields null instead of failing.
    return MessageEntity(
        id = dto.id,
        userId = dto.userId,
        recipientId = dto.recipientId,
        text = dto.text,
        status = when (dto.status?.lowercase()) {
            "readed" -> ConversationMessageStatus.READ
            "sent" -> ConversationMessageStatus.SENT
            "published" -> ConversationMessageStatus.PUBLISHED
            else -> null
        },
        deliveryStatus = when (dto.deliveryStatus) {
            0 -> ConversationMessageDeliveryStatus.NONE
            1 -> ConversationMessageDeliveryStatus.SENT
            2 -> ConversationMessageDeliveryStatus.READ
            else -> null
        },
        isCommonChat = dto.isCommonChat,
        date = dto.date,
        totalSeconds = dto.totalSeconds,
        state = dto.state,
        type = dto.type,
        contents = dto.contents?.map { toMessageWithParts(it) }
    )
}
