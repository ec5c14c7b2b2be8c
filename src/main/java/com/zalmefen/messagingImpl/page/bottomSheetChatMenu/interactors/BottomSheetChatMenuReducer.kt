/*
 * Builds the bottom-sheet chat menu state from the contact tasks of the stored conversation,
 * reading them while the data locker is held. reduceState locks, fetches through the repository,
 * and unlocks in a finally block that runs both on the early return and when the fetch throws; a
 * null conversation or task list gives Empty.
 */
package com.zalmefen.messagingImpl.page.bottomSheetChatMenu.interactors

import app.messaging.ConversationRepository
import app.task.entity.ContactTaskEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger

class BottomSheetChatMenuReducer constructor(
    private val dataLocker: DataLocker,
    private val repository: ConversationRepository,
) : BaseReducer<BottomSheetChatMenuReducer.State>() {

    sealed class State {
        data object Empty : State()
        data class Success(val items: List<ContactTaskEntity>) : State()
    }

    override suspend fun reduceState(): State {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val collection = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Leaves early (still unlocking) when there is no conversation or no tasks
            val result = repository.get()?.contactTaskEntity ?: return State.Empty
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            // Placing unlock here keeps the locker from staying held after the early return inside
            // the try.
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // An empty but non-null list still arrives here, so it becomes Success with no items
        // rather than Empty.
        return State.Success(collection)
    }

}
