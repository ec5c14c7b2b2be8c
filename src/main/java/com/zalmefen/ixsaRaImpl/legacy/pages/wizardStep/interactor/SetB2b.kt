/*
 * Under the data lock, this clears stored errors, sets the B2B flag on each price control with the
 * given name, and saves the entity. The lock is released in finally whether or not an exception
 * occurs.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger

class SetB2b(
  private val dataLocker: DataLocker,
  private val ixsaRaRepository: IxsaRaRepository,
  private val ixsaRaErrorsRepository: IxsaRaErrorsRepository
) {
  suspend operator fun invoke(
    controlName: String,
    isB2b: Boolean?,
    isPaymentTypeOption: Boolean
  ): Result {
    AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
      ixsaRaErrorsRepository.clear()
      // Throws if no entity is stored; unlocking still happens.
      val entity = ixsaRaRepository.get()!!
      entity.controls.forEach { control ->
        if (control !is IxsaRaEntity.Control.PriceControl || control.controlName != controlName) return@forEach
        control.isB2b = isB2b
        // Only isB2b == true together with isPaymentTypeOption changes the selection; null or
        // false leaves the selected payment option as it was.
        if (isPaymentTypeOption && isB2b == true) {
          // The safe call skips the selection when paymentOptionsParams is null.
          control.paymentOptionsParams?.selectedPaymentOption = IxsaRaEntity.PaymentOption.B2B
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
