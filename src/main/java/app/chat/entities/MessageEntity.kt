/*
 * Holds one conversation message as immutable data, with nullable text, status fields and contents
 * list.
 */
package app.chat.entities

import com.zalmefen.network.domain.chat.entities.ConversationMessageDeliveryStatus
import com.zalmefen.network.domain.chat.entities.ConversationMessageStatus

data class MessageEntity(
    val id: Long,
    val userId: Long,
    val recipientId: Any?,
    val date: String,
    val totalSeconds: Int,
    val text: String?,
    val isCommonChat: Boolean,
    val status: ConversationMessageStatus?,
    val deliveryStatus: ConversationMessageDeliveryStatus?,
    val state: Int,
    val type: Int,
    val contents: List<MessageContentEntity>?
)
