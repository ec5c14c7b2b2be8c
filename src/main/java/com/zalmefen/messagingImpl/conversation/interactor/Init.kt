/*
 * Loads the current conversation from the chat service and, on success, stores the conversation,
 * its messages, the executor's tasks and the local settings while holding the data lock, then
 * emits a conversation-changed event. A failed load returns an error result without saving
 * anything or taking the lock. The unlock sits in a finally block, so an exception from any save
 * still releases the lock before it propagates.
 */
package com.zalmefen.messagingImpl.conversation.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.messagingImpl.conversation.data.RequestExecutorContactsRepositoryImpl
import com.zalmefen.messagingImpl.conversation.domain.ConversationEntity
import com.zalmefen.network.interactors.tasks.GetTasksByExecutorId
import com.zalmefen.utils.AppLogger
import conversations.ConversationEvents
import errors2.NetworkError
import app.messaging.ChatService
import app.messaging.ConversationLocalSettingsEntity
import app.messaging.ConversationLocalSettingsRepository
import app.messaging.ConversationRepository
import app.messaging.RequestExecutorContactsEntity
import app.messaging.MessageRepository
import telsaRia.InitInfo

class Init(
    private val conversationGateway: ChatService,
    private val conversationRepository: ConversationRepository,
    private val conversationLocationSettingsRepository: ConversationLocalSettingsRepository,
    private val messagesRepository: MessageRepository,
    private val dataLocker: DataLocker,
    private val requestExecutorContactsRepository: RequestExecutorContactsRepositoryImpl,
    private val getTasksByExecutorId: GetTasksByExecutorId,
    private val initInfo: InitInfo
) {
    /**
     * Outcome of one init run; Error carries the network error from the load, kept private.
     */
    sealed class InitResult {
        data object Success : InitResult()
        data class Error(private val error: NetworkError) : InitResult()
    }

    /**
     * loadConversation is called with null, and the two SendResult branches decide whether
     * anything is stored.
     */
    suspend operator fun invoke(): InitResult = when (val result = conversationGateway.loadConversation(null)) {
        is ChatService.SendResult.SendError -> InitResult.Error(result.error)
        is ChatService.SendResult.SendSuccess -> {
            AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
            try {
                // Every save below runs between this lock and the unlock in finally.
                dataLocker.lock()
                AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                val conversationEntity = result.conversationEntity
                conversationRepository.save(conversationEntity)
                messagesRepository.saveAll(result.messages)
                val taskInfo: ConversationEntity.TaskInfo? = conversationEntity.taskInfo
                // A non-Success task result is ignored: contactTaskEntity is left unchanged and
                // init still reports Success.
                val tasksResult = getTasksByExecutorId.getTasks(initInfo.userId, false)
                if (tasksResult is GetTasksByExecutorId.Result2.Success) {
                    // Runs after the save above, so it changes the conversation that was just
                    // stored.
                    conversationRepository.update {
                        contactTaskEntity = tasksResult.entity
                    }
                }
                // Each init stores a fresh contacts entity with false.
                requestExecutorContactsRepository.save(
                    RequestExecutorContactsEntity(false)
                )
                val localSettings = conversationLocationSettingsRepository.get()
                // Defaults are written only when no settings exist yet; otherwise the loaded
                // settings are saved back unchanged.
                if (localSettings == null) {
                    conversationLocationSettingsRepository.save(
                        ConversationLocalSettingsEntity(
                            isTaskInfoVisible = false,
                            messageText = ""
                        )
                    )
                } else {
                    conversationLocationSettingsRepository.save(localSettings)
                }
                // Emitted only after all saves, and before the lock is released.
                ConversationEvents.events.emit(ConversationEvents.ConversationEvent.ConversationChanged)
                val success = InitResult.Success
                AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                success
            } finally {
                AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
            }
        }
    }
}
