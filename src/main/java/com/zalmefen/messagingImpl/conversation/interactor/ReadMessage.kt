/*
 * Marks a chat message or information message as read on the server, then marks the stored copy as
 * read and emits a conversation change once every message not sent by the user is read. The local
 * list is rewritten under the data locker only after the server call succeeds, and the event is
 * emitted after the locker is released.
 */
package com.zalmefen.messagingImpl.conversation.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.chat.ReadChatInformationMessage
import com.zalmefen.network.interactors.chat.ReadChatMessage
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import conversations.ConversationEvents
import app.messaging.MessageRepository

class ReadMessage(
    private val repository: MessageRepository,
    private val dataLocker: DataLocker,
    private val readChatMessage: ReadChatMessage,
    private val readChatInformationMessage: ReadChatInformationMessage
) {

    /**
     * Both server results are turned into this one type, so callers never see which endpoint was
     * used.
     */
    sealed class Result2 {
        data object Success : Result2()
        data class Error(val networkError: NetworkError) : Result2()
    }

    private suspend fun readInformationMessage(messageId: Long): Result2 {
        return when (val result = readChatInformationMessage.execute(messageId)) {
            is ReadChatInformationMessage.Result.Error -> Result2.Error(result.networkError)
            is ReadChatInformationMessage.Result.Success -> Result2.Success
        }
    }

    private suspend fun readMessage(messageId: Long): Result2 {
        return when (val result = readChatMessage.execute(messageId)) {
            is ReadChatMessage.Result.Error -> Result2.Error(result.networkError)
            is ReadChatMessage.Result.Success -> Result2.Success
        }
    }

    suspend fun execute(messageId: String, isInfoMessage: Boolean): Result2 {
        // Only the leading digits form the server id, so "42abc" becomes 42; a string with no
        // leading digit makes toLong throw.
        val msgId = messageId.takeWhile { it.isDigit() }.toLong()
        val result = if (isInfoMessage) readInformationMessage(msgId) else readMessage(msgId)
        // A failed server call returns here, before the locker is taken, so nothing is stored.
        if (result !is Result2.Success) return result

        var allReadConversation = false
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        // The locker is always released, also on an early return or a failure
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // With no stored list the call still returns success, and the finally block still
            // unlocks.
            val messages = repository.getAll()?.toMutableList() ?: return result

            // The lookup uses the full string id, not the parsed number.
            val position = messages.indexOfFirst { it.id == messageId }

            if (position > -1) {
                messages[position] = messages[position].copy(isRead = true)
                // If there are no incoming messages, all() is true on the empty list, so the event
                // still fires.
                allReadConversation = messages.filter { !it.isMyMessage }.all { it.isRead }
                repository.saveAll(messages)
            }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        if (allReadConversation) {
            ConversationEvents.events.emit(ConversationEvents.ConversationEvent.ConversationChanged)
        }
        return result
    }
}
