/*
 * Reads the greetings data from the repository while holding a DataLocker lock and turns it into a
 * reducer state. A null result gives Empty, and otherwise Success copies five fields from the
 * loaded data. Debug logs mark each stage of locking, loading and unlocking.
 */
package com.zalmefen.dalbeDexImpl.pages.greetings.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import greetingsdata.GreetingsRepository

internal class GreetingsReducer(
    private val dataLocker: DataLocker,
    private val repository: GreetingsRepository
) : BaseReducer<GreetingsReducer.State>() {

    /**
     * Callers tell Empty, meaning no stored data, apart from Success, which carries the loaded
     * fields.
     */
    sealed class State {
        data class Success(
            val avatarId: Long,
            var firstName: String,
            val price: Int,
            val needSetUserCitizenship: Boolean,
            val isPayed: Boolean
        ) : State()
        data object Empty : State()
    }

    override suspend fun reduceState(): State {
        val locker = dataLocker
        locker.logDebug("DataLocker, before lock", "DataStore")
        // The lock is released even when locking or loading fails.
        val greetings = try {
            locker.lock()
            locker.logDebug("DataLocker, before block", "DataStore")
            // Returning Empty from inside the try still runs the finally block, so the lock is
            // released before Empty reaches the caller.
            val result = repository.get() ?: return State.Empty
            locker.logDebug("DataLocker, after block", "DataStore")
            result
        } finally {
            locker.logDebug("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.logDebug("DataLocker, after unlock", "DataStore")
        }
        // Mapping happens after unlock, so the lock covers only the repository read.
        return State.Success(
            avatarId = greetings.avatarId,
            firstName = greetings.firstName,
            price = greetings.price,
            needSetUserCitizenship = greetings.needSetUserCitizenship,
            isPayed = greetings.isPayed
        )
    }
}
