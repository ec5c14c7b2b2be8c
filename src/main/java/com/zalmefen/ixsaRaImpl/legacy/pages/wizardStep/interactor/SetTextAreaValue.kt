/*
 * Writes a new value into every text-area control with the given name in the stored wizard entity,
 * holding the data locker for the whole read-edit-save. The invoke operator locks, clears the
 * stored errors, loads the entity, edits matching controls in place, saves it and returns Success,
 * while the finally block unlocks whether or not a step throws.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger

class SetTextAreaValue(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository
) {

    /**
     * Success is the only outcome; any failure reaches the caller as an exception.
     */
    sealed class Result {
        data object Success : Result()
    }

    suspend operator fun invoke(controlName: String, value: String): Result {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The locker is released on both the success and the failure path
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            ixsaRaErrorsRepository.clear()
            // Throws NullPointerException when nothing is stored, after the errors were already
            // cleared; the finally block still unlocks.
            val wizardEntity = ixsaRaRepository.get()!!
            wizardEntity.controls.forEach {
                // Every control that matches both type and name gets the value; with no match the
                // entity is saved unchanged.
                if (it is IxsaRaEntity.Control.TextAreaControl
                    && it.controlName == controlName
                ) {
                    it.value = value
                }
            }
            ixsaRaRepository.save(wizardEntity)
            return SetTextAreaValue.Result.Success
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
