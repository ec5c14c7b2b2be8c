/*
 * Builds the screen state from the stored draft. It locks the DataLocker, reads the draft from the
 * repository, and unlocks in finally. A missing draft gives Empty, and a found one gives Success.
 */
package com.zalmefen.drareRiaImpl.create.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import soltebex.WelroBexRepository

class CreateWelroBexReducer(
    private val dataLocker: DataLocker,
    private val repository: WelroBexRepository
) : BaseReducer<CreateWelroBexReducer.State>() {

    sealed class State {
        data class Success(
            val templateName: String,
            val templateDescription: String,
            val isUploading: Boolean
        ) : State()

        data object Empty : State()
    }

    override suspend fun reduceState(): State {
        // The draft is read under the lock; the state is built after the lock is released.
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        val draft = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // A null draft returns Empty directly from inside try. The finally block still
            // unlocks, so the lock is released on this early return and on an exception alike.
            val loaded = repository.get() ?: return State.Empty
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            loaded
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
        // Copies the draft's name, description and isUploading flag unchanged. For example, a
        // draft named "A" that is uploading gives Success("A", its description, true).
        return State.Success(
            templateName = draft.name,
            templateDescription = draft.description,
            isUploading = draft.isUploading
        )
    }
}
