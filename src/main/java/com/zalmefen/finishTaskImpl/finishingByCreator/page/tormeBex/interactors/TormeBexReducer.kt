/*
 * Builds the page state from the repository's stored finishing data while holding the DataLocker.
 * reduceState locks, reads, maps the result to ScoreState or Empty, and unlocks in finally, so the
 * lock is released even when the read throws.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import finishTask.finishingByCreator.data.FinishingByCreatorRepository

class TormeBexReducer(
    private val dataLocker: DataLocker,
    private val finishingByCreatorRepository: FinishingByCreatorRepository,
) : BaseReducer<TormeBexReducer.MelteBex>() {
    sealed class MelteBex {
        /**
         * Returned when the repository holds no data.
         */
        data object Empty : MelteBex()

        class ScoreState(
            val isScoreEnabled: Boolean,
            val quality: Int,
            val politeness: Int,
            val costOfService: Int,
            val isNextStepPossible: Boolean,
        ) : MelteBex()
    }

    override suspend fun reduceState(): MelteBex {
        AppLogger.debug(caller = dataLocker, message = "DataLocker, before lock", tag = "DataStore")

        return try {
            dataLocker.lock()
            AppLogger.debug(caller = dataLocker, message = "DataLocker, before block", tag = "DataStore")

            finishingByCreatorRepository
                .get()
                ?.let {
                    // With scoreIntent false the next step is always possible. With scoreIntent
                    // true, each rating must be above zero: quality 4, politeness 0, cost 5 gives
                    // false; 4, 3, 5 gives true.
                    val isNextStepPossible =
                        !it.scoreIntent || (it.score.quality > 0 && it.score.politeness > 0 && it.score.cost > 0)
                    // The repository's score.cost is exposed here as costOfService.
                    MelteBex.ScoreState(
                        isScoreEnabled = it.scoreIntent,
                        quality = it.score.quality,
                        politeness = it.score.politeness,
                        costOfService = it.score.cost,
                        isNextStepPossible = isNextStepPossible,
                    )
                } ?: MelteBex.Empty
        } finally {
            AppLogger.debug(caller = dataLocker, message = "DataLocker, before unlock", tag = "DataStore")
            dataLocker.unlock()
            AppLogger.debug(caller = dataLocker, message = "DataLocker, after unlock", tag = "DataStore")
        }
    }
}
