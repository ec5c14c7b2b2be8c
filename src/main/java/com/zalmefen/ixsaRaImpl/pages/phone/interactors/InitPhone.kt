/*
 * Builds a new phone record from the current profile and saves it under the shared data lock. If
 * the profile can't be loaded, it returns Skipped and writes nothing. Otherwise it stores the
 * phone as not activated and without an error, and returns Done.
 */
package com.zalmefen.ixsaRaImpl.pages.phone.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataStoreLogger
import phone.Phone
import phone.PhoneRepository
import profile.GetCurrentProfile

class InitPhone(
  private val dataLocker: DataLocker,
  private val getCurrentProfile: GetCurrentProfile,
  private val phoneRepository: PhoneRepository
) {

  suspend operator fun invoke(countExecutors: Long): InitResult {
    val profileResult = getCurrentProfile.execute(false)
    // The profile is read before the lock is taken, so a failed profile load never touches the
    // lock or the repository.
    val profile = when (profileResult) {
      is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> profileResult
      is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> return InitResult.Skipped
    }
    // A blank profile phone, such as "" or "   ", is replaced with "+7", so the saved number is
    // never blank.
    val number = profile.profile.personalInfo.phone.value.ifBlank { "+7" }
    // The profile's phone carries no error flag, so a fresh phone starts without an error.
    val phoneHasError = false
    val phone = Phone(
      formattedPhone = number,
      isActivated = false,
      hasPhoneError = phoneHasError,
      countExecutors = countExecutors
    )

    DataStoreLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      DataStoreLogger.log(dataLocker, "DataLocker, before block", "DataStore")
      // The save runs between lock and unlock, and the finally block releases the lock even if
      // saving throws.
      phoneRepository.save(phone)
      DataStoreLogger.log(dataLocker, "DataLocker, after block", "DataStore")
    } finally {
      DataStoreLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      DataStoreLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
    }

    return InitResult.Done
  }

  companion object {}

  sealed class InitResult {
    object Skipped : InitResult()
    object Done : InitResult()
  }
}
