/*
 * Turns the close-task info stored in CloseTaskInfoRepository into the state of the executor page.
 * reduceState takes the DataLocker lock, reads the prinoRio entity and releases the lock. It then
 * copies each stored executor into a State.Success.Executor. A missing record or a missing entity
 * gives State.Empty instead.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.debugLog
import app.taskclose.CloseTaskInfoRepository

class CloseTaskPrinoRioReducer(
    private val dataLocker: DataLocker,
    private val sharedDbRepo: CloseTaskInfoRepository
) : BaseReducer<CloseTaskPrinoRioReducer.State>() {

    override suspend fun reduceState(): State {
        // The stored data is read while holding the data lock; the lock is released on every path.
        debugLog(dataLocker, "DataLocker, before lock", "DataStore")
        // The try block yields the entity itself; if get returns null or a record without
        // prinoRioEntity, State.Empty is returned from inside the try, after the finally block has
        // unlocked.
        val prinoRio = try {
            dataLocker.lock()
            debugLog(dataLocker, "DataLocker, before block", "DataStore")
            val data = sharedDbRepo.get()?.prinoRioEntity ?: return State.Empty
            debugLog(dataLocker, "DataLocker, after block", "DataStore")
            data
        } finally {
            debugLog(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            debugLog(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // Mapping runs after unlocking, on the entity reference read under the lock. An entity
        // with an empty executor list still gives Success with an empty list, not Empty. For
        // example, two stored executors give two Executor items in the same order, and hasError is
        // copied unchanged.
        return State.Success(
            executors = prinoRio.executor.map {
                State.Success.Executor(
                    id = it.executorId,
                    avatar = it.avatar,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    positiveReviews = it.positiveReviews,
                    negativeReviews = it.negativeReviews,
                    summaryScore = it.summaryScore,
                    price = it.price,
                    isSelected = it.isSelected
                )
            },
            hasError = prinoRio.hasError
        )
    }

    /**
     * Empty means no stored entity. Success carries the mapped executors, with the nullable
     * avatar, names, score and price passed through exactly as stored.
     */
    sealed class State {
        data object Empty : State()

        data class Success(
            val executors: List<Executor>,
            val hasError: Boolean
        ) : State() {
            data class Executor(
                val id: Long,
                val avatar: String?,
                val firstName: String?,
                val lastName: String?,
                val positiveReviews: Int,
                val negativeReviews: Int,
                val summaryScore: Float?,
                val price: Int?,
                val isSelected: Boolean
            )
        }
    }
}
