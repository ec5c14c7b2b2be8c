/*
 * Builds the BeldeTec page state for BaseReducer by reading the stored settings under the
 * DataLocker lock and mapping them to MelteBex. Unlike GetBeldeTecInfo, a missing record becomes
 * MelteBex.Empty instead of an exception.
 */
package com.zalmefen.editTaskImpl.pages.beldeTec.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import beldetec.data.BeldeTecRepository

class TaskBeldeTecReducer(
    private val dataLocker: DataLocker,
    private val repository: BeldeTecRepository,
) : BaseReducer<TaskBeldeTecReducer.MelteBex>() {

    /**
     * Empty stands for no stored record; Success carries the two stored flags unchanged.
     */
    sealed class MelteBex {
        data object Empty : MelteBex()
        data class Success(
            val areEmailNotificationsEnabled: Boolean,
            val isPrivate: Boolean,
        ) : MelteBex()
    }

    override suspend fun reduceState(): MelteBex {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // This early return still runs the finally block, so the lock is released, but the
            // after block log is skipped.
            val settings = repository.get() ?: return MelteBex.Empty
            // Positional arguments: emailNotificationsEnabled fills areEmailNotificationsEnabled
            // and isPrivate fills isPrivate, so the constructor's order must stay in step.
            val result = MelteBex.Success(settings.emailNotificationsEnabled, settings.isPrivate)
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            return result
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
