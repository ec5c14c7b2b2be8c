/*
 * Writes a text value into a named input control of the stored wizard entity while the data locker
 * is held. The call first drops any error recorded for that control, then loads the entity,
 * updates matching controls in place and saves it. The finally block unlocks even if a step
 * throws.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger
import app.wizard.errors.WizardErrors

class SetInputValue(
    private val dataLocker: DataLocker,
    private val repository: IxsaRaRepository,
    private val errorsRepository: IxsaRaErrorsRepository
) {

    sealed class Result {
        data object Success : Result()
    }

    /**
     * Does nothing when there is no error record or no entry for this name; otherwise it saves a
     * copy of the map without that key, so the other controls' errors are kept.
     */
    private suspend fun clearInputError(controlName: String) {
        val errors = errorsRepository.get()
        if (errors == null || !errors.controlErrors.containsKey(controlName)) {
            return
        }
        val map = errors.controlErrors.toMutableMap()
        map.remove(controlName)
        errorsRepository.save(
            WizardErrors(map)
        )
    }

    suspend operator fun invoke(
        controlName: String,
        value: String
    ): Result {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            clearInputError(controlName)
            // Throws if no entity is stored; unlock still runs in the finally block.
            val wizardEntity = repository.get()!!
            // If no input control has this name, the entity is saved unchanged.
            wizardEntity.controls.forEach { control ->
                if (control is IxsaRaEntity.Control.InputControl &&
                    control.controlName == controlName
                ) {
                    control.value = value
                }
            }
            repository.save(wizardEntity)
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        return Result.Success
    }

}
