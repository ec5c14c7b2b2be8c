/*
 * Turns off recurring payment for the stored limited tariff. It reads the tariff under the data
 * lock, asks the network call to switch the repeat option off, then clears the recurrent flag and
 * saves the tariff under a second lock before refreshing the tariff list. The lock is released
 * between these steps, so it is not held during the network call.
 */
package com.zalmefen.tariffsImpl.pages.limitedTariff.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.zendaLix.ZendaLixRepeatOptionOff
import com.zalmefen.tariffsImpl.interactor.UpdateMyTariffList
import com.zalmefen.utils.logDebug
import errors2.NetworkError
import tariff.LimitedTariffRepository

class CancelRecurrentPayment(
  private val locker: DataLocker,
  private val tariffRepository: LimitedTariffRepository,
  private val repeatOptionOff: ZendaLixRepeatOptionOff,
  private val updateMyTariffList: UpdateMyTariffList
) {

  suspend fun invoke(): CancelResult {
    // Read the tariff while holding the data lock
    logDebug(locker, "DataLocker, before lock", "DataStore")
    val entity = try {
      locker.lock()
      logDebug(locker, "DataLocker, before block", "DataStore")
      // Throws if no tariff is stored; the finally block still unlocks.
      tariffRepository.get()!!.also {
        logDebug(locker, "DataLocker, after block", "DataStore")
      }
    } finally {
      logDebug(locker, "DataLocker, before unlock", "DataStore")
      locker.unlock()
      logDebug(locker, "DataLocker, after unlock", "DataStore")
    }
    // On a network error it returns early, so the stored recurrent flag stays unchanged.
    when (val cancelResult = repeatOptionOff.execute(entity.tariffId)) {
      is ZendaLixRepeatOptionOff.ExecuteResult.Error -> return CancelResult.Error(cancelResult.networkError)
      is ZendaLixRepeatOptionOff.ExecuteResult.Success -> Unit
    }
    // Persist the disabled recurrent flag while holding the data lock
    logDebug(locker, "DataLocker, before lock", "DataStore")
    try {
      locker.lock()
      logDebug(locker, "DataLocker, before block", "DataStore")
      // The entity read under the first lock is the one changed and saved here.
      entity.isRecurrentEnabled = false
      tariffRepository.save(entity)
      logDebug(locker, "DataLocker, after block", "DataStore")
    } finally {
      logDebug(locker, "DataLocker, before unlock", "DataStore")
      locker.unlock()
      logDebug(locker, "DataLocker, after unlock", "DataStore")
    }
    // Runs only after the save succeeds, and outside the lock.
    updateMyTariffList()
    return CancelResult.Success
  }

  sealed class CancelResult {
    data class Error(val networkError: NetworkError) : CancelResult()
    data object Success : CancelResult()
  }
}
