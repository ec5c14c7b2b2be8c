/*
 * Fetches the stored conversation's contact tasks while holding the data locker, in the same lock,
 * fetch and unlock order as the menu reducer, but returns the raw list wrapped in Result instead
 * of a menu state.
 */
package com.zalmefen.messagingImpl.page.bottomSheetChatMenu.interactors

import app.messaging.ConversationRepository
import app.task.entity.ContactTaskEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

internal class GetContactTasks constructor(
    private val dataLocker: DataLocker,
    private val repository: ConversationRepository,
) {

    data class Result(
        val items: List<ContactTaskEntity>?
    )

    suspend fun execute(): Result {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val items = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Stays null when there is no conversation or no task list; callers must check
            // Result.items for null themselves.
            val result = repository.get()?.contactTaskEntity
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        return Result(items)
    }
}
