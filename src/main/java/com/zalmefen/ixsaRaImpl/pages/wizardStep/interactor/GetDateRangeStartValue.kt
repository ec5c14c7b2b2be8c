/*
 * Reads the start date of one named date-range control from the stored entity while holding the
 * data locker. The finally block releases the locker whether the lookup returns or throws.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger

class GetDateRangeStartValue(
    private val dataLocker: DataLocker,
    private val repository: IxsaRaRepository
) {
    suspend fun getStartValue(controlName: String): Long? {
        AppLogger.utilsDebugLog(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.utilsDebugLog(dataLocker, "DataLocker, before block", "DataStore")
            return run {
                // Throws NullPointerException when the repository holds no entity; there is no
                // null fallback here.
                val entity = repository.get()!!
                // Only date-range controls are searched, so a same-named control of another type
                // still ends in IllegalStateException from error.
                val control = entity.controls
                    .filterIsInstance<IxsaRaEntity.Control.DateRange>()
                    .find { it.controlName == controlName }
                    ?: error("control $controlName not found")
                // A found control with no start date yields null, which callers can tell apart
                // from the not-found exception.
                control.startDate
            }
        } finally {
            AppLogger.utilsDebugLog(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.utilsDebugLog(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
