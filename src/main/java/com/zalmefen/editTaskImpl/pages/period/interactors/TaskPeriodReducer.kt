/*
 * Turns the stored period into page state: State.Empty when nothing is stored, otherwise
 * State.Success with the two dates. It uses the same lock, log and finally-unlock pattern as the
 * other interactors, but treats a missing record as a normal state rather than throwing.
 */
package com.zalmefen.editTaskImpl.pages.period.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.log
import repository.PeriodRepository

class TaskPeriodReducer internal constructor(
    private val dataLocker: DataLocker,
    private val repository: PeriodRepository
) : BaseReducer<TaskPeriodReducer.State>() {

    sealed class State {
        data object Empty : State()
        data class Success(val startDate: Long, val endDate: Long) : State()
    }

    override suspend fun reduceState(): State {
        val locker = dataLocker
        log(locker, "DataLocker, before lock", "DataStore")
        val data = try {
            locker.lock()
            log(locker, "DataLocker, before block", "DataStore")
            // Nothing stored yet: leave while still holding the lock, the finally block releases it
            val periodData = repository.get() ?: return State.Empty
            log(locker, "DataLocker, after block", "DataStore")
            periodData
        } finally {
            log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            log(locker, "DataLocker, after unlock", "DataStore")
        }
        // Success is built after the lock is released and keeps only the dates; both user-changed
        // flags are dropped.
        return State.Success(
            startDate = data.startDate,
            endDate = data.endDate
        )
    }
}
