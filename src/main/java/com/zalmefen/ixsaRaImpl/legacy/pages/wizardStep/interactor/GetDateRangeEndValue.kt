/*
 * Reads the end date of one named date-range control from the stored wizard state while holding
 * the DataLocker, and logs each lock step under the "DataStore" tag. A null endDate is returned as
 * is, while a missing state or control ends in an exception.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.utils.logDebug

class GetDateRangeEndValue(
    private val locker: DataLocker,
    private val repository: IxsaRaRepository
) {

    suspend fun loadEndValue(controlName: String): Long? {
        // The wizard state is read while holding the data lock; it is released on every path
        locker.logDebug("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.logDebug("DataLocker, before block", "DataStore")
            // The !! throws NullPointerException when the repository holds no state.
            return with(repository.get()!!) {
                // A control matches only if it is a DateRangeControl and has this exact name; when
                // several match, the first in list order wins.
                val control = controls.firstOrNull { control ->
                    control is IxsaRaEntity.Control.DateRangeControl
                            && control.controlName == controlName
                } ?: throw IllegalStateException("control $controlName not found")

                val dateRangeControl = control as IxsaRaEntity.Control.DateRangeControl
                dateRangeControl.endDate
            }
        } finally {
            locker.logDebug("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
