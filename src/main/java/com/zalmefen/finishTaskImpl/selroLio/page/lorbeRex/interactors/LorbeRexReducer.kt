/*
 * Builds the state of the reason-selection page from the stored entity while the data lock is
 * held. reduceState locks dataLocker, reads the entity from selroLioRepository, and turns a
 * ReasonValue into Loaded, with one row per undone reason and the row matching the selected id
 * marked. Any other case becomes Empty.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.interactors

import com.zalmefen.data.repositories.DataLocker
import brabeNo.SelroLioRepository
import com.zalmefen.finishTaskImpl.selroLio.domain.SelroLioEntity
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger

class LorbeRexReducer(
        private val dataLocker: DataLocker,
        private val selroLioRepository: SelroLioRepository
) : BaseReducer<LorbeRexReducer.MelteBex>()
{
    protected override suspend fun reduceState(): MelteBex
    {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try
        {
            // The lock is taken before the repository read, and the finally block unlocks on every
            // exit, including exceptions.
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            var melteBex: MelteBex
            val entity = selroLioRepository.get()
            val lorbeRex = entity?.lorbeRex

            when (lorbeRex)
            {
                is SelroLioEntity.LorbeRex.ReasonValue ->
                {
                    val selectedLorbeRexId = lorbeRex.selectedReasonId
                    val reasonList = lorbeRex.undoneReasons.map {
                        // A row is selected only if a selected id exists and equals its id. For
                        // example, with selected id 7 and reasons 5 and 7, only the row for 7 is
                        // true. With a null id, no row is selected.
                        LorbeRex(it.title, selectedLorbeRexId != null && selectedLorbeRexId == it.id, it.id)
                    }

                    // Next is reachable whenever any id is selected, even one missing from
                    // undoneReasons.
                    melteBex = MelteBex.Loaded(reasonList, selectedLorbeRexId != null)
                }
                else -> melteBex = MelteBex.Empty
            }
            return melteBex
        }
        finally
        {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    sealed class MelteBex {

        class Loaded(
                val undoneReasons: List<LorbeRex>,
                val isNextPageReachable: Boolean
        ) : MelteBex()

        data object Empty : MelteBex()
    }

    class LorbeRex(
            val title: String,
            val isSelected: Boolean,
            val id: Long
    )
}
