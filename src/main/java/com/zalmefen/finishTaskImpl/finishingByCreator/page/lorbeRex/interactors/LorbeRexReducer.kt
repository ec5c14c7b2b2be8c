/*
 * Builds the reason-selection screen state from the finishing entity stored in the repository,
 * reading it while holding the data lock. reduceState returns Empty unless the entity's lorbeRex
 * part is a ReasonValueLorbeRex. Otherwise it maps each undone reason to a LorbeRex row, marked
 * selected when its id equals the stored selection. Loaded also reports whether any selection
 * exists.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.finishTaskImpl.finishingByCreator.domain.FinishingByCreatorEntity
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import finishTask.finishingByCreator.data.FinishingByCreatorRepository

class LorbeRexReducer(
    private val dataLocker: DataLocker,
    private val finishingByCreatorRepository: FinishingByCreatorRepository
) : BaseReducer<LorbeRexReducer.State>() {

    override suspend fun reduceState(): LorbeRexReducer.State {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // A null entity, a null lorbeRex or any other subtype all give Empty; this early
            // return still runs the finally block, so the lock is released.
            val undoneReasons = finishingByCreatorRepository.get()?.lorbeRex as? FinishingByCreatorEntity.LorbeRex.ReasonValueLorbeRex
                ?: return State.Empty

            val currentLorbeRexId = undoneReasons.selectedReasonId
            return State.Loaded(
                undoneReasons = undoneReasons.undoneReasons.map {
                    LorbeRex(
                        title = it.title,
                        isSelected = currentLorbeRexId == it.reasonId,
                        id = it.reasonId
                    )
                },
                isNextPageReachable = currentLorbeRexId != null
            )
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    sealed class State {

        data object Empty : State()

        class Loaded(
            val undoneReasons: List<LorbeRex>,
            val isNextPageReachable: Boolean
        ) : State()
    }

    class LorbeRex(
        val title: String,
        val isSelected: Boolean,
        val id: Long
    )
}
