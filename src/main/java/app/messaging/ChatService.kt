/*
 * Defines a chat contract for loading a conversation, sending a message and observing connection
 * events as a Flow. Each result is a sealed type that holds either data or a NetworkError, so
 * callers can branch exhaustively with when.
 */
package app.messaging

import com.zalmefen.messagingImpl.conversation.domain.ConversationEntity
import errors2.NetworkError
import kotlinx.coroutines.flow.Flow

interface ChatService {

    /**
     * These are the events from observeConnectionState; besides link status, they carry incoming
     * messages and read receipts.
     */
    sealed class ConnectionState {
        data object Connected : ConnectionState()
        data object Disconnected : ConnectionState()
        data object ConnectionError : ConnectionState()
        data class MessagesReceived(val messages: List<MessageEntity>) : ConnectionState()
        data class MessagesRead(val userId: Long, val messageId: Long) : ConnectionState()
        /**
         * Unlike MessagesRead, this event carries no user or message IDs.
         */
        data object SentMessagesWereRead : ConnectionState()
    }

    sealed class SendResult {
        data class SendSuccess(
            val conversationEntity: ConversationEntity,
            val messages: List<MessageEntity>
        ) : SendResult()

        data class SendError(val error: NetworkError) : SendResult()
    }

    sealed class LoadResult {
        data class LoadSuccess(val messages: List<MessageEntity>) : LoadResult()
        data class LoadError(val error: NetworkError) : LoadResult()
    }

    suspend fun loadConversation(previousLastId: Long?): SendResult

    /**
     * contentIds defaults to null, so plain text messages can omit it.
     */
    suspend fun sendMessage(userId: Long, messageText: String, contentIds: List<Long>? = null): LoadResult

    suspend fun observeConnectionState(): Flow<ConnectionState>
}
