/*
 * Loads the stored entity while holding the data locker and turns its score into screen state:
 * either the three ratings with a flag saying whether the user may continue, or an empty state.
 * The presenter observes this state and the controller's edits change the stored data it reads.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.finishTaskImpl.selroLio.domain.SelroLioEntity
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import brabeNo.SelroLioRepository

class DalteLioReducer(
    private val locker: DataLocker,
    private val repository: SelroLioRepository
) : BaseReducer<DalteLioReducer.DalteLioState>() {

    override suspend fun reduceState(): DalteLioState {
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        return try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            val entity: SelroLioEntity? = repository.get()
            // A null entity or a null score falls through to EmptyState. The flag is true only
            // when all three ratings are positive, so ratings of 3, 5 and 0 give false.
            entity?.score?.let { score ->
                DalteLioState.LoadedScores(
                    score.politeness,
                    score.punctuality,
                    score.adequacy,
                    score.politeness > 0 && score.punctuality > 0 && score.adequacy > 0
                )
            } ?: DalteLioState.EmptyState
        } finally {
            // The finally block runs on every exit from the try, including when lock or get
            // throws, so unlock is always attempted.
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    sealed class DalteLioState {
        class LoadedScores(
            val politeness: Int,
            val punctuality: Int,
            val adequacy: Int,
            val isNextStepPossible: Boolean
        ) : DalteLioState()

        /**
         * Equality is by type, so any EmptyState compares equal to this object.
         */
        object EmptyState : DalteLioState() {
            override fun equals(other: Any?): Boolean = this === other || other is EmptyState

            override fun hashCode(): Int = -276435831

            override fun toString(): String = "Empty"
        }
    }
}
