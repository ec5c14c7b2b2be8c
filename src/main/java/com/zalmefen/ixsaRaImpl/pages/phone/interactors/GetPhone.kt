/*
 * Reads the stored phone while holding the shared data lock and wraps it in a result that
 * separates a present phone from a missing one. The finally block releases the lock on every
 * return path.
 */
package com.zalmefen.ixsaRaImpl.pages.phone.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataStoreLogger
import phone.Phone
import phone.PhoneRepository

class GetPhone(
  private val dataLocker: DataLocker,
  private val phoneRepository: PhoneRepository
) {

  suspend operator fun invoke(): GetPhoneResult {
    DataStoreLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      DataStoreLogger.log(dataLocker, "DataLocker, before block", "DataStore")
      // A null from the repository returns NoPhone early, and the finally block still unlocks.
      val phone = phoneRepository.get() ?: return GetPhoneResult.NoPhone
      return GetPhoneResult.Success(phone)
    } finally {
      DataStoreLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      DataStoreLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
    }
  }

  sealed class GetPhoneResult {
    data class Success(val phone: Phone) : GetPhoneResult()
    object NoPhone : GetPhoneResult()
  }
}
