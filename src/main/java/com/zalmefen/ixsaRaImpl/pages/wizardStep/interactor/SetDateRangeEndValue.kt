/*
 * Sets the end date of a named date-range control in the stored entity while holding the data
 * lock. It locks, clears the stored errors, loads the entity, changes the matching controls in
 * place, saves the entity and returns Success.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger

class SetDateRangeEndValue(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository
) {

    suspend fun setEndValue(
        controlName: String,
        date: Long?,
        isDateChangedByUser: Boolean,
        isClearing: Boolean
    ): Result {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            ixsaRaErrorsRepository.clear()
            // The `!!` throws if the repository holds no entity, and the finally block still
            // unlocks.
            val entity = ixsaRaRepository.get()!!
            entity.controls.forEach { control ->
                if (control is IxsaRaEntity.Control.DateRange && control.controlName == controlName) {
                    // A null date is stored as is, leaving the end date empty.
                    control.endDate = date
                    // The flag is sticky: once true it stays true until a clearing call. For
                    // example, stored true with isDateChangedByUser false gives true, while
                    // isClearing true gives false whatever the other inputs are.
                    control.isEndDateChangedByUser = when {
                        isClearing -> false
                        else -> isDateChangedByUser || control.isEndDateChangedByUser
                    }
                }
            }
            // Saves the same entity object that was changed in place above.
            ixsaRaRepository.save(entity)
            return Result.Success
        } finally {
            // the lock is released on both the success and the error path
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Result has a single case, so callers only ever receive Success or an exception.
     */
    sealed class Result {
        data object Success : Result()
    }
}
