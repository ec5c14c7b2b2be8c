/*
 * Loads one older page of the stored conversation from the chat service and merges it into local
 * storage. The stored conversation is read under the data lock, and that lock is released before
 * the network call. After a successful load, a second lock covers writing the conversation and
 * messages. The page request starts from the stored minMessageId, and failures come back as
 * Result.Error.
 */
package com.zalmefen.messagingImpl.conversation.interactor

import app.messaging.ChatService
import app.messaging.ConversationRepository
import app.messaging.MessageRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.messagingImpl.conversation.domain.ConversationEntity
import com.zalmefen.utils.logDebug
import errors2.NetworkError

internal class LoadNextMessagesPage(
    private val conversationGateway: ChatService,
    private val conversationRepository: ConversationRepository,
    private val messagesRepository: MessageRepository,
    private val dataLocker: DataLocker
) {

    /**
     * Outcome of one page load; Success also covers the case where no request was made.
     */
    sealed class Result {
        data class Error(private val error: NetworkError) : Result()
        data object Success : Result()
    }

    suspend operator fun invoke(): Result {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        // The lock is held only for this read, so the network request below runs while the locker
        // is unlocked.
        val conversationEntity = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            val storedEntity = conversationRepository.get()
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            storedEntity
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
        // With no stored conversation, or canLoadMore false, there is nothing to page from, so it
        // succeeds without a request.
        if (conversationEntity == null || !conversationEntity.canLoadMore) return Result.Success
        // minMessageId is the stored conversation's starting point for fetching the next page.
        val loadResult = conversationGateway.loadConversation(conversationEntity.minMessageId)
        return when (loadResult) {
            is ChatService.SendResult.SendError -> return Result.Error(loadResult.error)
            is ChatService.SendResult.SendSuccess -> {
                dataLocker.logDebug("DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    dataLocker.logDebug("DataLocker, before block", "DataStore")
                    // Keep the locally known first unread message of the stored conversation
                    val firstUnreadMessageId =
                        conversationRepository.get()?.firstUnreadMessageId
                    // The loaded entity replaces the stored one except for firstUnreadMessageId,
                    // which becomes null if nothing is stored.
                    val reducedEntity = loadResult.conversationEntity.copy(
                        firstUnreadMessageId = firstUnreadMessageId
                    )
                    conversationRepository.save(reducedEntity)
                    // The new page's messages are appended after the stored ones, and the combined
                    // list is passed to saveAll.
                    val existingMessages = messagesRepository.getAll()
                    messagesRepository.saveAll(
                        existingMessages + loadResult.messages
                    )
                    dataLocker.logDebug("DataLocker, after block", "DataStore")
                } finally {
                    dataLocker.logDebug("DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    dataLocker.logDebug("DataLocker, after unlock", "DataStore")
                }
                Result.Success
            }
        }
    }
}
