/*
 * Fetches chat dialogs from the gateway and merges them into the stored entity. The network call
 * runs first, without the lock. Only on success does execute take the shared locker, read the
 * entity, update its search mode and dialog list, and save it back. The lock is released in
 * finally.
 */
package com.zalmefen.chatDialogsImpl.interactors

import chat.dialogs.ChatDialogsDataSource
import chat.dialogs.ChatDialogsDataSource2
import com.zalmefen.chatDialogsImpl.types.SearchMode
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import errors2.NetworkError

class LoadChatDialogs(
    private val locker: DataLocker,
    private val repository: ChatDialogsDataSource2,
    private val gateway: ChatDialogsDataSource,
) {

    sealed class Result2 {
        data object Success : Result2()
        data class Error(val networkError: NetworkError) : Result2()
    }

    suspend fun execute(): Result2 {
        // A gateway error returns here, before the lock is taken, so stored state is left
        // unchanged.
        val success = when (val result = gateway.loadChatDialogs()) {
            is ChatDialogsDataSource.LoadChatDialogsResult.Success -> result
            is ChatDialogsDataSource.LoadChatDialogsResult.Error -> return Result2.Error(result.networkError)
        }
        locker.logDebug(message = "DataLocker, before lock", source = "DataStore")
        try {
            locker.lock()
            locker.logDebug(message = "DataLocker, before block", source = "DataStore")
            // With no stored entity, execute returns a generic error with a null argument. This
            // return still passes through finally, so the lock is released.
            val entity = repository.get()
                ?: return Result2.Error(NetworkError.GenericNetworkError(null))
            // An active search keeps its mode; otherwise the mode follows whether any dialogs were loaded
            entity.searchMode = when {
                // For example, loading 3 dialogs while READY or DISABLED gives READY, and loading
                // none gives DISABLED.
                entity.searchMode == SearchMode.SEARCHING -> SearchMode.SEARCHING
                success.chatDialogs.isEmpty() -> SearchMode.DISABLED
                else -> SearchMode.READY
            }
            entity.chatDialogs = success.chatDialogs
            repository.save(entity)
            locker.logDebug(message = "DataLocker, after block", source = "DataStore")
        } finally {
            locker.logDebug(message = "DataLocker, before unlock", source = "DataStore")
            locker.unlock()
            locker.logDebug(message = "DataLocker, after unlock", source = "DataStore")
        }
        // Reached only after the entity has been saved.
        return Result2.Success
    }
}
