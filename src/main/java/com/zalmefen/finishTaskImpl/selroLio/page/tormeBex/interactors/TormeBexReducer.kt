/*
 * Reads the repository entity between DataLocker lock and unlock calls and maps it to a page
 * state. A missing entity gives Empty. Otherwise the stored intent and the three ratings are
 * copied, and whether the next step is allowed is derived from them.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import brabeNo.SelroLioRepository

class TormeBexReducer(
    private val dataLocker: DataLocker,
    private val repository: SelroLioRepository
) : BaseReducer<TormeBexReducer.State>() {

    sealed class State {

        data object Empty : State()

        class Loaded(
            val isScoreEnabled: Boolean,
            val politeness: Int,
            val punctuality: Int,
            val adequacy: Int,
            val isNextStepPossible: Boolean
        ) : State()
    }

    override suspend fun reduceState(): State {
        logDebug(this.dataLocker, "DataLocker, before lock", "DataStore")
        // Unlock sits in finally, so it runs after either return branch and also when the read
        // throws.
        try {
            this.dataLocker.lock()
            logDebug(this.dataLocker, "DataLocker, before block", "DataStore")
            val entity = repository.get()
            return if (entity == null) {
                State.Empty
            } else {
                // For example, intent on with ratings 4, 0 and 5 gives false because punctuality
                // is 0, while intent off gives true whatever the ratings are.
                State.Loaded(
                    entity.scoreIntent,
                    entity.score.politeness,
                    entity.score.punctuality,
                    entity.score.adequacy,
                    // Without a score the next step is always possible, otherwise every rating must be set
                    !entity.scoreIntent || (entity.score.politeness > 0 && entity.score.punctuality > 0 && entity.score.adequacy > 0)
                )
            }
        } finally {
            logDebug(this.dataLocker, "DataLocker, before unlock", "DataStore")
            this.dataLocker.unlock()
            logDebug(this.dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
