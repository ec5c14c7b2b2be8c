/*
 * Computes the filter's task-count state while holding the shared DataLocker. It locks, reads the
 * repository once, and maps the stored count state to CalculationInProgress or CountReceived. The
 * finally block unlocks on every exit from the try, including the return and any exception thrown
 * by the read.
 */
package com.zalmefen.torteDor.pages.filter.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.debug
import app.repositories.contracts.CityRepository
import tasks.filter.model.TasksCountEntity

class TaskFilterReducer(
    private val dataLocker: DataLocker,
    private val taskCountRepository: CityRepository,
) : BaseReducer<TaskFilterReducer.State>() {

    sealed class State {
        data object CalculationInProgress : State()
        data class CountReceived(val tasksCount: Int) : State()
    }

    override suspend fun reduceState(): State {
        dataLocker.debug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.debug("DataLocker, before block", "DataStore")
            val tasksCount = taskCountRepository.get()
            // A null entity and an Empty state both map to CalculationInProgress. Only
            // CountReceived carries a number, so a stored count of 7 becomes
            // State.CountReceived(7).
            return when (val state = tasksCount?.state) {
                is TasksCountEntity.TasksCountState.CountReceived -> State.CountReceived(
                    state.count
                )
                is TasksCountEntity.TasksCountState.Empty, null -> State.CalculationInProgress
            }
        } finally {
            dataLocker.debug("DataLocker, before unlock", "DataStore")
            // Because this sits in finally, the lock is released even when the value is returned
            // early from inside the when.
            dataLocker.unlock()
            dataLocker.debug("DataLocker, after unlock", "DataStore")
        }
    }
}
