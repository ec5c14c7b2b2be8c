/*
 * Sets or clears the end date of a named date-range control in the stored data. It follows the
 * same order as the other calls: lock, clear errors, load, change matching controls in place,
 * save. The finally block unlocks whether or not a step fails.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger

class SetDateRangeEndValue(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
) {
    suspend fun setDateRangeEndValue(
        controlName: String,
        date: Long?,
        isDateChangedByUser: Boolean,
        isClearing: Boolean,
    ): Result {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            ixsaRaErrorsRepository.clear()
            val data = ixsaRaRepository.get()!!
            data.controls.forEach {
                if (it is IxsaRaEntity.Control.DateRangeControl && it.controlName == controlName) {
                    // The date is stored as given, including null, whatever isClearing says.
                    it.endDate = date
                    // The changed-by-user flag is sticky, and only a clearing call resets it. For
                    // example, a stored true with isDateChangedByUser false and isClearing false
                    // stays true, and isClearing true gives false.
                    it.isEndDateChangedByUser = if (isClearing) false else isDateChangedByUser || it.isEndDateChangedByUser
                }
            }
            ixsaRaRepository.save(data)
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        return Result.Success
    }

    sealed class Result {
        data object Success : Result()
    }
}
