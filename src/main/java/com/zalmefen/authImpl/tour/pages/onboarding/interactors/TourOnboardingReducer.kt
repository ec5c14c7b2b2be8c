/*
 * Loads the saved tour onboarding under DataLocker and turns it into a State for BaseReducer. The
 * result is Success with the stored visited pages and progress, or Empty when nothing is saved.
 * Only the repository read sits between lock and unlock; building Success happens after the lock
 * is released.
 */
package com.zalmefen.authImpl.tour.pages.onboarding.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import tour.onboarding.TourOnboardingRepository

class TourOnboardingReducer(
    private val repository: TourOnboardingRepository,
    private val dataLocker: DataLocker
) : BaseReducer<TourOnboardingReducer.State>() {
    override suspend fun reduceState(): State {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The try is an expression whose last line yields the entity; finally runs before that
        // value is assigned, and also on the early return.
        val entity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // An empty repository ends early; the lock is still released
            val result = repository.get() ?: return State.Empty
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        return State.Success(
            visitedPages = entity.visitedPages,
            progress = entity.currentProgress
        )
    }

    /**
     * Success carries the stored page indexes and progress unchanged; Empty means no entity exists
     * yet.
     */
    sealed class State {
        data class Success(
            val visitedPages: Set<Int>,
            val progress: Float
        ) : State()

        data object Empty : State()
    }
}
