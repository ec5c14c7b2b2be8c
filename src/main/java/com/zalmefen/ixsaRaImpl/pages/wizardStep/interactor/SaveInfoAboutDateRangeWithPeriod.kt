/*
 * Sets a new range type and position on the stored entity's date-range control with the given
 * name, and can clear its start or end date. Stored errors are cleared first, then the entity is
 * loaded, changed in place and saved back while the data lock is held.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.main.types.DateRangeType
import com.zalmefen.utils.AppLogger

class SaveInfoAboutDateRangeWithPeriod(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository
) {

    /**
     * Success is the only result; failures surface as thrown exceptions.
     */
    sealed class Result {
        data object Success : Result()
    }

    suspend fun execute(
        controlName: String,
        dateRangeType: DateRangeType,
        currentPosition: Int,
        clearStartDate: Boolean,
        clearEndDate: Boolean
    ): Result {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            ixsaRaErrorsRepository.clear()
            // Throws NullPointerException when no entity is stored, so nothing is saved, but the
            // finally block still unlocks.
            val ixsaRaEntity = ixsaRaRepository.get()!!
            // Every date-range control with a matching name is updated, so duplicates all change;
            // with no match the entity is saved unchanged.
            ixsaRaEntity.controls.forEach {
                if (it is IxsaRaEntity.Control.DateRange &&
                    it.controlName == controlName) {
                    it.dateRangeType = dateRangeType
                    it.currentPosition = currentPosition
                    // Clearing also resets the user-changed flag, so the date counts as untouched
                    // afterwards.
                    if (clearStartDate) {
                        it.startDate = null
                        it.isStartDateChangedByUser = false
                    }
                    if (clearEndDate) {
                        it.endDate = null
                        it.isEndDateChangedByUser = false
                    }
                }
            }
            ixsaRaRepository.save(ixsaRaEntity)
            return Result.Success
        } finally {
            // The lock is released on both the normal and the failure path.
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
