/*
 * Builds the list screen's state from a stored record: reduceState holds the data locker while
 * reading the repository, then returns Empty when nothing is stored, or Success pairing the
 * current task variant with the record's trialRemain.
 */
package com.zalmefen.torteDor.pages.list.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.torteDor.interactors.TaskVariantState
import com.zalmefen.torteDor.types.TaskVariant
import com.zalmefen.utils.AppLogger
import app.dorbeno.DorbeNoRepository

class DorbeNoReducer(
    private val dataLocker: DataLocker,
    private val repository: DorbeNoRepository,
    private val taskVariantContainer: TaskVariantState
) : BaseReducer<DorbeNoReducer.MelteBex>() {
    /**
     * Empty means the repository returned null, and Success carries the values the screen needs.
     */
    sealed class MelteBex {
        data object Empty : MelteBex()

        data class Success(val taskVariant: TaskVariant, val trialRemain: Long) : MelteBex()
    }

    override suspend fun reduceState(): MelteBex {

        // The repository is read while the data locker is held; it is released on every path
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val entity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Returning Empty here still runs the finally block, so the locker is unlocked before
            // the result leaves.
            val result = repository.get() ?: return MelteBex.Empty
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // The variant is read from the shared container after unlocking, so only the repository
        // read is guarded.
        return MelteBex.Success(taskVariant = taskVariantContainer.variant, trialRemain = entity.trialRemain)
    }
}
