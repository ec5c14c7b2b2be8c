/*
 * Sends the conversation's draft text through the chat service, first requesting executor contacts
 * for the opening offer when that is allowed and has not been done yet. The draft, the
 * conversation and the contacts-requested flag are each read in their own lock/unlock span, and
 * the network calls run outside those spans. On a successful send, the returned messages are
 * merged into the stored ones and the draft is cleared. Network failures come back as SendResult
 * values, but a missing conversation throws.
 */
package com.zalmefen.messagingImpl.conversation.interactor

import app.messaging.ChatService
import app.messaging.ConversationLocalSettingsRepository
import app.messaging.ConversationRepository
import app.messaging.MessageRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.messagingImpl.conversation.data.RequestExecutorContactsRepositoryImpl
import com.zalmefen.network.interactors.solutions.RequestExecutorContacts
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.LazyUtils
import errors2.NetworkError
import telsaRia.InitInfo

class SendMessage(
    private val conversationLocalSettingsRepository: ConversationLocalSettingsRepository,
    private val conversationRepository: ConversationRepository,
    private val dataLocker: DataLocker,
    private val conversationGateway: ChatService,
    private val messagesRepository: MessageRepository,
    private val initInfo: InitInfo,
    private val requestExecutorContacts: RequestExecutorContacts,
    private val requestExecutorContactsRepository: RequestExecutorContactsRepositoryImpl
) {
    /**
     * Error wraps the network error from either the contacts request or the send call, so callers
     * cannot tell which step failed from the type alone.
     */
    sealed class SendResult {
        data class Error(val networkError: NetworkError) : SendResult()
        data object Success : SendResult() {
            override fun toString(): String {
                return "Success"
            }
        }

        data object EmptyMessageText : SendResult() {
            override fun toString(): String {
                return "EmptyMessageText"
            }
        }
    }

    /**
     * Returns EmptyMessageText before any network call when there is no draft; a missing settings
     * record becomes an empty string via orEmpty and takes the same path.
     */
    suspend operator fun invoke(): SendResult {

        // Every repository access below runs between lock() and unlock() of the data locker
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The finally block releases the lock even if the repository read throws, so a failure
        // here cannot leave the locker held.
        val text = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val messageText = conversationLocalSettingsRepository.get()?.messageText.orEmpty()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            messageText
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // Only a zero-length draft is rejected; a draft of spaces such as "  " passes this check
        // and is sent.
        if (text.isEmpty()) {
            return SendResult.EmptyMessageText
        }

        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val currentConversation = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val conversation = conversationRepository.get()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            conversation
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val executorContactsRequested = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // A missing contacts record is treated as not yet requested.
            val requested = requestExecutorContactsRepository.get()?.requestedExecutorContacts == true
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            requested
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // If the contacts request fails, the method returns Error at once, so no message is sent
        // and the draft stays in settings.
        if (initInfo.openedFromOfferInTaskCardInfo?.isCanRequestExecutorContact == true && !executorContactsRequested) {
            val executorsContactsResponse = requestExecutorContacts.execute(
                initInfo.openedFromOfferInTaskCardInfo.offerId,
                RequestExecutorContacts.ContactsRequestSource.ChatButton
            )
            LazyUtils.exhaustive(
                when (executorsContactsResponse) {
                    is RequestExecutorContacts.Result.Error -> {
                        return SendResult.Error(executorsContactsResponse.networkError)
                    }
                    is RequestExecutorContacts.Result.Success -> {
                        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                        try {
                            dataLocker.lock()
                            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                            // The flag is written only after a successful request, so a failed
                            // request is tried again on the next send, and a later send skips the
                            // request once the flag is stored.
                            requestExecutorContactsRepository.update { requestedExecutorContacts = true }
                            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                        } finally {
                            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                            dataLocker.unlock()
                            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                        }
                    }
                }
            )
        }

        // checkNotNull throws IllegalStateException when no conversation was stored; by then the
        // contacts request may already have been made and its flag saved.
        val loadConversationResult =
            conversationGateway.sendMessage(
                checkNotNull(currentConversation) { "conversation state is not initialised" }.contactInfo.userId,
                text
            )

        return when (loadConversationResult) {
            is ChatService.LoadResult.LoadError -> SendResult.Error(loadConversationResult.error)
            is ChatService.LoadResult.LoadSuccess -> {

                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    val messages = messagesRepository.getAll()
                    // Returned messages are placed before the stored ones, e.g. returned [m3] and
                    // stored [m1, m2] are saved as [m3, m1, m2].
                    messagesRepository.saveAll((loadConversationResult.messages + messages))
                    // Settings are read again under the lock rather than reused from the first
                    // read, and they are only saved when a record exists.
                    val settings = conversationLocalSettingsRepository.get()
                    if (settings != null) {
                        settings.messageText = ""
                        conversationLocalSettingsRepository.save(settings)
                    }
                    // The Success value leaves the try block as its result, and the finally block
                    // unlocks before the method returns it.
                    val result = SendResult.Success
                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                    result
                } finally {
                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
            }
        }
    }
}
