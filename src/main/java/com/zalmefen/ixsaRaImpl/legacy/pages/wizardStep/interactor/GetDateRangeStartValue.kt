/*
 * Returns the start date of a named date-range control from the repository's wizard state, reading
 * it under the DataLocker and logging around lock and unlock. A null startDate is passed through,
 * while an absent state or an unmatched name throws.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.utils.logDebug

class GetDateRangeStartValue(
    private val locker: DataLocker,
    private val repository: IxsaRaRepository
) {

    suspend fun loadStartValue(controlName: String): Long? {
        // The wizard state is read while holding the data lock; it is released on every path
        locker.logDebug("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.logDebug("DataLocker, before block", "DataStore")
            // repository.get() must not be null here, or !! throws before any control is searched.
            return with(repository.get()!!) {
                val control = controls.firstOrNull { control ->
                    control is IxsaRaEntity.Control.DateRangeControl
                            && control.controlName == controlName
                } ?: throw IllegalStateException("control $controlName not found")

                // The filter above already checked the type, so this cast only narrows it for the
                // compiler.
                val dateRangeControl = control as IxsaRaEntity.Control.DateRangeControl
                dateRangeControl.startDate
            }
        } finally {
            locker.logDebug("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
