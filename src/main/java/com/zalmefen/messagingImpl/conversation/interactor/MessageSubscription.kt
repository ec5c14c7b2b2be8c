/*
 * Turns the chat service's connection-state stream into a smaller set of events and, for read
 * receipts and incoming messages, updates the stored conversation on the way. create maps each
 * state through mapEvents, so every storage update runs inside the flow's collector, one state at
 * a time and in arrival order. Each update takes dataLocker's lock, reads the whole message list,
 * changes or merges it, saves it all back and releases the lock in a finally block.
 */
package com.zalmefen.messagingImpl.conversation.interactor

import android.text.TextUtils
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debug
import conversations.ConversationEvents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.messaging.ChatService
import app.messaging.MessageRepository

class MessageSubscription(
    private val messagesRepository: MessageRepository,
    private val dataLocker: DataLocker,
    private val conversationGateway: ChatService,
) {
    /**
     * The three plain connection states map one-to-one; the other three write to the repository
     * first and then return their event.
     */
    private suspend fun mapEvents(result: ChatService.ConnectionState): Event2 = when (result) {
        ChatService.ConnectionState.ConnectionError -> {
            Event2.ConnectionError
        }
        ChatService.ConnectionState.Connected -> {
            Event2.Connected
        }
        ChatService.ConnectionState.Disconnected -> {
            Event2.Disconnected
        }
        ChatService.ConnectionState.SentMessagesWereRead -> {
            dataLocker.debug(
                message = "DataLocker, before lock",
                tag = "DataStore",
            )
            // The finally block releases the lock even when getAll or saveAll throws, so later
            // events are not blocked behind a failed update.
            try {
                dataLocker.lock()
                dataLocker.debug(
                    message = "DataLocker, before block",
                    tag = "DataStore",
                )
                // A null result from getAll is treated as an empty conversation, so saveAll then
                // writes an empty list.
                val oldConversation = (messagesRepository.getAll() ?: emptyList())
                // Every message marked as the user's own is set to read, whatever its id.
                oldConversation.forEach { message ->
                    if (message.isMyMessage) {
                        message.isRead = true
                    }
                }
                messagesRepository.saveAll(oldConversation)
                dataLocker.debug(
                    message = "DataLocker, after block",
                    tag = "DataStore",
                )
            } finally {
                dataLocker.debug(
                    message = "DataLocker, before unlock",
                    tag = "DataStore",
                )
                dataLocker.unlock()
                dataLocker.debug(
                    message = "DataLocker, after unlock",
                    tag = "DataStore",
                )
            }

            // Both read-receipt branches return this same event.
            Event2.SentMessagesWereRead
        }
        is ChatService.ConnectionState.MessagesRead -> {
            dataLocker.debug(
                message = "DataLocker, before lock",
                tag = "DataStore",
            )
            try {
                dataLocker.lock()
                dataLocker.debug(
                    message = "DataLocker, before block",
                    tag = "DataStore",
                )
                val oldConversation = (messagesRepository.getAll() ?: emptyList())
                oldConversation.forEach { message ->
                    // keep only the leading digits of the id
                    var messageId = message.id
                    // Cuts the id at the first non-digit: "123abc" becomes "123", "abc" becomes ""
                    // and "456" stays "456".
                    for (i in messageId.indices) {
                        if (!messageId[i].isDigit()) {
                            messageId = messageId.substring(0, i)
                            break
                        }
                    }
                    try {
                        // isNotBlank keeps toLong away from an empty prefix. Example: id "42-x"
                        // with result.messageId 42 marks the message read. A digit string too long
                        // for a Long throws on toLong; the outer catch swallows it and that
                        // message stays unread.
                        if (
                            message.isMyMessage &&
                            messageId.isNotBlank() &&
                            TextUtils.isDigitsOnly(messageId) &&
                            messageId.toLong() == result.messageId
                        ) {
                            try {
                                message.isRead = true
                            } catch (e: Exception) {
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                // The full list is written back even when no message matched.
                messagesRepository.saveAll(oldConversation)
                dataLocker.debug(
                    message = "DataLocker, after block",
                    tag = "DataStore",
                )
            } finally {
                dataLocker.debug(
                    message = "DataLocker, before unlock",
                    tag = "DataStore",
                )
                dataLocker.unlock()
                dataLocker.debug(
                    message = "DataLocker, after unlock",
                    tag = "DataStore",
                )
            }

            Event2.SentMessagesWereRead
        }
        is ChatService.ConnectionState.MessagesReceived -> {
            dataLocker.debug(
                message = "DataLocker, before lock",
                tag = "DataStore",
            )
            try {
                dataLocker.lock()
                dataLocker.debug(
                    message = "DataLocker, before block",
                    tag = "DataStore",
                )
                // union builds a set from result.messages and then adds the stored messages, so a
                // stored message equal to an incoming one is dropped and the incoming instance is
                // kept.
                val oldConversation = (messagesRepository.getAll() ?: emptyList())
                // new messages first, duplicates dropped
                messagesRepository.saveAll(
                    result.messages.union(oldConversation).toList()
                )
                dataLocker.debug(
                    message = "DataLocker, after block",
                    tag = "DataStore",
                )
            } finally {
                dataLocker.debug(
                    message = "DataLocker, before unlock",
                    tag = "DataStore",
                )
                dataLocker.unlock()
                dataLocker.debug(
                    message = "DataLocker, after unlock",
                    tag = "DataStore",
                )
            }
            // Emitted only after the lock is released, so listeners that reload the conversation
            // see the merged list.
            ConversationEvents.events.emit(ConversationEvents.ConversationEvent.ConversationChanged)
            Event2.IncomeMessage
        }
    }

    /**
     * The map is lazy: nothing is observed or written until the returned flow is collected.
     */
    suspend fun create(): Flow<Event2> {
        return conversationGateway.observeConnectionState().map { result ->
            mapEvents(result)
        }
    }

    /**
     * The five events callers receive; IncomeMessage marks a merge of received messages.
     */
    sealed class Event2 {
        data object ConnectionError : Event2()
        data object Connected : Event2()
        data object Disconnected : Event2()
        data object IncomeMessage : Event2()
        data object SentMessagesWereRead : Event2()
    }
}
