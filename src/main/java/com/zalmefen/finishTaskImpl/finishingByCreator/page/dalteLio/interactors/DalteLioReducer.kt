/*
 * Reads the stored finishing record while holding the DataLocker lock and turns its score into
 * page state. The result is Loaded, with the three ratings and a next-step flag, or Empty when
 * there is no record or no score. The unlock sits in finally, so an exception from the repository
 * still releases the lock.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import finishTask.finishingByCreator.data.FinishingByCreatorRepository

class DalteLioReducer(
    private val dataLocker: DataLocker,
    private val finishingByCreatorRepository: FinishingByCreatorRepository
) : BaseReducer<DalteLioReducer.MelteBex>() {
    sealed class MelteBex {
        data object Empty : MelteBex()
        class Loaded(
            val quality: Int,
            val politeness: Int,
            val costOfService: Int,
            val isNextStepPossible: Boolean
        ) : MelteBex()
    }

    override suspend fun reduceState(): MelteBex {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // A null record and a null score both end in Empty.
            return finishingByCreatorRepository.get()?.score?.let {
                MelteBex.Loaded(
                    quality = it.quality,
                    politeness = it.politeness,
                    costOfService = it.cost,
                    isNextStepPossible = it.quality > 0 && it.politeness > 0 && it.cost > 0
                )
            } ?: MelteBex.Empty
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
