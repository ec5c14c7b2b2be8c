/*
 * Sets the start date of a named date-range control in the stored wizard entity while the data
 * locker is held. Each call wipes every stored error, then loads the entity, changes matching
 * controls in place and saves it back. The finally block unlocks even when a step throws, and
 * Success is returned only after all steps finish.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger

class SetDateRangeStartValue(
    private val dataLocker: DataLocker,
    private val repository: IxsaRaRepository,
    private val errorsRepository: IxsaRaErrorsRepository
) {

    sealed class Result {
        data object Success : Result()
    }

    suspend operator fun invoke(
        controlName: String,
        date: Long?,
        isDateChangedByUser: Boolean,
        isClearing: Boolean
    ): Result {

        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // Removes every recorded error, not only those of this control.
            errorsRepository.clear()
            // Throws if no entity is stored; the finally block still unlocks.
            val wizardEntity = repository.get()!!
            wizardEntity.controls.forEach { control ->
                if (control is IxsaRaEntity.Control.DateRangeControl &&
                    control.controlName == controlName
                ) {
                    control.startDate = date
                    // Clearing resets the user flag; otherwise the flag only moves from false to
                    // true, so a stored true stays true when isDateChangedByUser is false.
                    if (isClearing) {
                        control.isStartDateChangedByUser = false
                    } else {
                        control.isStartDateChangedByUser =
                            isDateChangedByUser || control.isStartDateChangedByUser
                    }
                }
            }
            // Runs even when no control matched, saving the entity unchanged.
            repository.save(wizardEntity)
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        return Result.Success
    }

}
