/*
 * Edits flags, the search query and the search mode of the stored chat-dialogs entity. Every
 * public method hands a small mutation to editEntity, which locks the DataLocker, reads the
 * entity, applies the mutation, saves it and unlocks. Each edit is therefore one read-modify-save
 * round trip held under that lock. Search mode goes from READY to SEARCHING only while dialogs
 * exist, and clearing the search falls back to READY or DISABLED.
 */
package com.zalmefen.chatDialogsImpl.interactors

import chat.dialogs.ChatDialogsDataSource2
import chat.dialogs.ChatDialogsEntity
import com.zalmefen.chatDialogsImpl.types.SearchMode
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debug

class EditChatDialogs(
    private val locker: DataLocker,
    private val repository: ChatDialogsDataSource2
) {
    // Applies block to the stored entity and saves it while holding the lock; does nothing if no entity is stored.
    private suspend fun editEntity(block: ChatDialogsEntity.() -> Unit) {
        locker.debug("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.debug("DataLocker, before block", "DataStore")
            // Returning early here still runs the finally block, so the lock is released and
            // nothing is saved.
            val entity: ChatDialogsEntity = repository.get() ?: return
            entity.apply(block)
            repository.save(entity)
            locker.debug("DataLocker, after block", "DataStore")
        } finally {
            // This runs on every exit path, including exceptions thrown by the block or by save.
            locker.debug("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.debug("DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun setApiConnectionError(hasApiConnectionError: Boolean) {
        editEntity {
            this.hasApiConnectionError = hasApiConnectionError
        }
    }

    suspend fun setProgress(hasProgress: Boolean) {
        editEntity {
            this.hasProgress = hasProgress
        }
    }

    suspend fun setSocketConnectionError(hasSocketConnectionError: Boolean) {
        editEntity {
            this.hasSocketConnectionError = hasSocketConnectionError
        }
    }

    /**
     * This sets the swipe-refresh flag, which is separate from the general progress flag set by
     * setProgress.
     */
    suspend fun setLoadingProgress(hasProgress: Boolean) {
        editEntity {
            this.hasSwipeRefreshProgress = hasProgress
        }
    }

    suspend fun setSearchQuery(searchQuery: String) {
        editEntity {
            this.searchQuery = searchQuery
        }
    }

    suspend fun updateSearchMode() {
        editEntity {
            val dialogsNotEmpty: Boolean = chatDialogs.isNotEmpty()
            val isReadyMode: Boolean = searchMode == SearchMode.READY
            // Example: READY with three dialogs becomes SEARCHING, while READY with no dialogs, or
            // any other mode, is left unchanged.
            searchMode = if (isReadyMode && dialogsNotEmpty) {
                SearchMode.SEARCHING
            } else {
                searchMode
            }
        }
    }

    suspend fun clearSearch() {
        editEntity {
            // An empty dialog list disables search; otherwise the mode returns to READY so
            // updateSearchMode can start searching again.
            searchMode = if (chatDialogs.isEmpty()) SearchMode.DISABLED else SearchMode.READY
            searchQuery = ""
        }
    }
}
