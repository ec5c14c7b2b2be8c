/*
 * Builds the chat dialogs screen state from the stored entity. reduceState reads the repository
 * while holding DataLocker, then copies every field and each dialog into the reducer's own Success
 * type, or returns Empty when the repository gives null. The nested state types mirror the entity,
 * so consumers of the reducer do not depend on the data-layer classes.
 */
package com.zalmefen.chatDialogsImpl.interactors

import chat.dialogs.ChatDialogsDataSource2
import chat.dialogs.ChatDialogsEntity
import com.zalmefen.chatDialogsImpl.types.SearchMode
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.debug

class ChatDialogsReducer(
    private val dataLocker: DataLocker,
    private val chatDialogsRepository: ChatDialogsDataSource2,
) : BaseReducer<ChatDialogsReducer.ChatDialogsState>() {
    override suspend fun reduceState(): ChatDialogsState {
        // Declared outside the try so it can be assigned once while the lock is held and read
        // after the lock is released.
        val chatDialogsEntity: ChatDialogsEntity?

        dataLocker.debug(message = "DataLocker, before lock", tag = "DataStore") // Logger

        // The read happens under the lock, and unlock sits in finally, so the lock is released
        // even if get throws; the exception then propagates and no state is returned.
        try {
            dataLocker.lock()

            dataLocker.debug(message = "DataLocker, before block", tag = "DataStore") // Logger

            chatDialogsEntity = chatDialogsRepository.get()

            dataLocker.debug(message = "DataLocker, after block", tag = "DataStore") // Logger
        } finally {
            dataLocker.debug(message = "DataLocker, before unlock", tag = "DataStore") // Logger

            dataLocker.unlock()

            dataLocker.debug(message = "DataLocker, after unlock", tag = "DataStore") // Logger
        }

        // A null result from the repository maps to Empty; otherwise every flag is copied as is
        // and the dialogs keep their order.
        return if (chatDialogsEntity == null) {
            ChatDialogsState.Empty
        } else {
            ChatDialogsState.Success(
                searchMode = chatDialogsEntity.searchMode,
                searchQuery = chatDialogsEntity.searchQuery,
                hasProgress = chatDialogsEntity.hasProgress,
                hasSwipeRefreshProgress = chatDialogsEntity.hasSwipeRefreshProgress,
                hasSocketConnectionError = chatDialogsEntity.hasSocketConnectionError,
                hasApiConnectionError = chatDialogsEntity.hasApiConnectionError,
                chatDialogs = chatDialogsEntity.chatDialogs.map {
                    ChatDialogsState.Success.ChatDialog(
                        contactId = it.contactId,
                        hasNewMessages = it.hasNewMessages,
                        avatarUrl = it.avatarUrl,
                        name = it.name,
                        time = it.time,
                        lastMessage = it.lastMessage,
                        isOnline = it.isOnline
                    )
                }
            )
        }
    }

    sealed class ChatDialogsState {
        data object Empty : ChatDialogsState()
        data class Success(
            val searchMode: SearchMode,
            val searchQuery: String,
            val hasProgress: Boolean,
            val hasSwipeRefreshProgress: Boolean,
            val hasSocketConnectionError: Boolean,
            val hasApiConnectionError: Boolean,
            val chatDialogs: List<ChatDialog>,
        ) : ChatDialogsState() {
            /**
             * A single list row copied field for field from the entity's dialog; avatarUrl is its
             * only nullable field.
             */
            data class ChatDialog(
                val contactId: Long,
                val hasNewMessages: Boolean,
                val avatarUrl: String?,
                val name: String,
                val time: String,
                val lastMessage: String,
                val isOnline: Boolean
            )
        }
    }
}
