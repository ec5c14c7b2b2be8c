/*
 * Under the data lock, this clears stored errors and then, for each date-range control whose name
 * matches, sets the range type and position and optionally clears the start or end date along with
 * its user-changed flag. After that it saves the entity. The finally block unlocks on every path,
 * including exceptions.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.legacy.types.DateRangeType
import com.zalmefen.utils.AppLogger

class SaveInfoAboutDateRangeWithPeriod(
  private val dataLocker: DataLocker,
  private val ixsaRaRepository: IxsaRaRepository,
  private val ixsaRaErrorsRepository: IxsaRaErrorsRepository
) {
  suspend fun execute(
    controlName: String,
    dateRangeType: DateRangeType,
    currentPosition: Int,
    clearStartDate: Boolean,
    clearEndDate: Boolean
  ): Result {
    AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
      ixsaRaErrorsRepository.clear()
      // Throws if the repository holds no entity; the finally block still releases the lock.
      val entity = ixsaRaRepository.get()!!
      entity.controls.forEach { control ->
        if (control !is IxsaRaEntity.Control.DateRangeControl || control.controlName != controlName) return@forEach
        control.dateRangeType = dateRangeType
        control.currentPosition = currentPosition
        // Each clear flag is independent: passing only clearEndDate leaves the start date and its
        // flag as they were.
        if (clearStartDate) {
          control.startDate = null
          control.isStartDateChangedByUser = false
        }
        if (clearEndDate) {
          control.endDate = null
          control.isEndDateChangedByUser = false
        }
      }
      ixsaRaRepository.save(entity)
      return Result.Success
    } finally {
      AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
    }
  }

  sealed class Result {
    data object Success : Result()
  }
}
