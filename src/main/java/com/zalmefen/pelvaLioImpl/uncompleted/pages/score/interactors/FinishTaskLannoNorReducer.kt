/*
 * Reads the stored finish-task answers into a page state while holding the data lock. reduceState
 * locks the DataLocker, fetches from the repository and maps the result to Success or Empty, then
 * unlocks in a finally block so the lock is released on every exit path. Each step is logged under
 * the "DataStore" tag.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.pages.score.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.log
import vellario.UncompletedFinishTaskRepository

class FinishTaskLannoNorReducer(
    private val dataLocker: DataLocker,
    private val repository: UncompletedFinishTaskRepository
) : BaseReducer<FinishTaskLannoNorReducer.State>() {

    /**
     * Empty means the repository held nothing; Success carries the saved answers, where rating may
     * itself be null.
     */
    sealed class State {
        data object Empty : State()
        data class Success(
            val rating: Int?,
            val notRecommendedSelected: Boolean,
            val wasAnotherExecutorSelected: Boolean
        ) : State()
    }

    override suspend fun reduceState(): State {
        dataLocker.log(
            "DataLocker, before lock",
            "DataStore"
        )
        // finally releases the lock whether the read returns, throws or is cancelled.
        return try {
            dataLocker.lock()

            dataLocker.log(
                "DataLocker, before block",
                "DataStore"
            )
            // A null result from repository.get() falls through the Elvis to State.Empty.
            repository.get()?.let {
                dataLocker.log(
                    "DataLocker, after block",
                    "DataStore"
                )
                State.Success(
                    rating = it.rating,
                    notRecommendedSelected = it.notRecommendedSelected,
                    wasAnotherExecutorSelected = it.wasAnotherExecutorSelected
                )
            } ?: State.Empty
        } finally {

            dataLocker.log(
                "DataLocker, before unlock",
                "DataStore"
            )
            dataLocker.unlock()
            dataLocker.log(
                "DataLocker, after unlock",
                "DataStore"
            )
        }
    }
}
