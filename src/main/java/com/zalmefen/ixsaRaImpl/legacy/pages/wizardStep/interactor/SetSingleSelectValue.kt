/*
 * Sets the chosen option of every single-select control with the given name while holding the data
 * locker's lock. It clears stored errors, reads the entity, replaces each matching control's
 * selection with a new option built from the text, id and icon, and saves the whole entity back.
 * Success is the only result, and failures propagate as exceptions.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.utils.logDebug

class SetSingleSelectValue(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository
) {

    sealed class Result {
        data object Success : Result()
    }

    suspend operator fun invoke(
        controlName: String,
        selectedId: Long,
        text: String,
        icon: String,

    ): Result {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        // The lock is released even if locking or the update fails.
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            ixsaRaErrorsRepository.clear()
            // Throws if the repository holds no entity, so nothing is saved in that case, though
            // the lock is still released.
            val data = ixsaRaRepository.get()!!
            data.controls.forEach {
                // Only single-select controls are changed, even if another control type has the
                // same name; with no match the entity is saved unchanged.
                if (it is IxsaRaEntity.Control.SingleSelectControl && it.controlName == controlName) {
                    it.selectedValue = IxsaRaEntity.Option(
                        text,
                        selectedId,
                        icon
                    )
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
