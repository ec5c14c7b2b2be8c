package com.zalmefen.editTaskImpl.pages.car.ralvoLia.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.log
import repository.AutoYearRepository

class RalvoLiaReducer(
    private val locker: DataLocker,
    private val repository: AutoYearRepository
) : BaseReducer<RalvoLiaReducer.RalvoLiaState>() {

    override suspend fun reduceState(): RalvoLiaState {
        locker.log("DataLocker, before lock", "DataStore")
        val snapshot = try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            // Nothing stored yet: the lock is still released before returning
            val result = repository.get() ?: return RalvoLiaState.Empty
            locker.log("DataLocker, after block", "DataStore")
            result
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
        // Built after the finally block, so the lock is already released when the state is
        // created.
        return RalvoLiaState.Success(
            years = snapshot.years
        )
    }

    /**
     * Empty means no snapshot is stored, while a stored snapshot with an empty years list still
     * yields Success.
     */
    sealed class RalvoLiaState {
        data object Empty : RalvoLiaState()
        data class Success(
            val years:List<Int>
        ):RalvoLiaState()
    }
}
