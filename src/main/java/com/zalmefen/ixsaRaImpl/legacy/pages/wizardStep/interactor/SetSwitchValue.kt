/*
 * Sets the checked state of every switch control with the given name while holding the data
 * locker's lock. Stored errors are cleared first, then the entity is read, matching switches are
 * updated and the entity is saved back. Success is the only result, and a failure propagates after
 * unlocking.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.utils.logDebug

class SetSwitchValue(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository
) {

    sealed class Result {
        data object Success : Result()
    }

    suspend operator fun invoke(
        controlName: String,
        isChecked: Boolean,
    ): Result {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        // The lock is released even if locking or the update fails.
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            ixsaRaErrorsRepository.clear()
            // A missing entity throws here, before anything is saved.
            val data = ixsaRaRepository.get()!!
            data.controls.forEach {
                if (it is IxsaRaEntity.Control.SwitchControl && it.controlName == controlName) {
                    // The control is changed in place, so saving this same data instance stores
                    // the new value.
                    it.value = isChecked
                }
            }
            ixsaRaRepository.save(data)
            return Result.Success
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
