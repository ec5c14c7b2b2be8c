/*
 * Turns the stored phone into a flat view state for the BaseReducer contract, reading the
 * repository under the shared data lock. A missing phone gives Empty. Otherwise its four fields
 * are copied into Value, and the finally block releases the lock on both paths.
 */
package com.zalmefen.ixsaRaImpl.pages.phone.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.DataStoreLogger
import phone.PhoneRepository

class PhoneReducer(
  private val dataLocker: DataLocker,
  private val phoneRepository: PhoneRepository
) : BaseReducer<PhoneReducer.ReducedState>() {

  override suspend fun reduceState(): ReducedState {
    DataStoreLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      DataStoreLogger.log(dataLocker, "DataLocker, before block", "DataStore")
      val phone = phoneRepository.get() ?: return ReducedState.Empty
      // The fields are copied one to one, so two Value results compare equal exactly when all four
      // stored fields match.
      return ReducedState.Value(phone.formattedPhone, phone.isActivated, phone.hasPhoneError, phone.countExecutors)
    } finally {
      DataStoreLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      DataStoreLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
    }
  }

  sealed class ReducedState {
    data class Value(
      val formattedPhone: String,
      val isActivated: Boolean,
      val hasPhoneError: Boolean,
      val countExecutors: Long
    ) : ReducedState()

    object Empty : ReducedState()
  }
}
