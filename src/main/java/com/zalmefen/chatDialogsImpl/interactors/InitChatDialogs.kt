/*
 * Resets the stored chat dialogs state to its starting values. execute builds a fresh entity and
 * saves it to the repository while holding the shared locker, and logs around each lock step.
 */
package com.zalmefen.chatDialogsImpl.interactors

import chat.dialogs.ChatDialogsDataSource2
import chat.dialogs.ChatDialogsEntity
import com.zalmefen.chatDialogsImpl.types.SearchMode
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug

class InitChatDialogs(
    private val locker: DataLocker,
    private val repository: ChatDialogsDataSource2,
) {
    suspend fun execute() {
        locker.logDebug(message = "DataLocker, before lock", source = "DataStore")
        try {
            locker.lock()
            locker.logDebug(message = "DataLocker, before block", source = "DataStore")
            // Starting state: search off with an empty query, the main progress shown, no refresh
            // progress, no error flags and no dialogs.
            val entity = ChatDialogsEntity(
                searchMode = SearchMode.DISABLED,
                searchQuery = "",
                hasProgress = true,
                hasSwipeRefreshProgress = false,
                hasSocketConnectionError = false,
                hasApiConnectionError = false,
                chatDialogs = listOf()
            )
            repository.save(entity)
            locker.logDebug(message = "DataLocker, after block", source = "DataStore")
        } finally {
            // The finally block releases the locker even when save throws.
            locker.logDebug(message = "DataLocker, before unlock", source = "DataStore")
            locker.unlock()
            locker.logDebug(message = "DataLocker, after unlock", source = "DataStore")
        }
    }
}
