package com.zalmefen.ixsaRaImpl.pages.phone.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataStoreLogger
import phones.Phone
import phones.PhoneRepository
import profiles.GetCurrentProfile

class InitPhone(
  private val dataLocker: DataLocker,
  private val getCurrentProfile: GetCurrentProfile,
  private val phoneRepository: PhoneRepository
) {

  /**
   * Saves a phone built from the current profile. Returns Skipped with nothing saved when no
   * profile exists.
   */
  suspend operator fun invoke(countExecutors: Long): InitResult {
    val profileResult = getCurrentProfile(false)
    val profile = when (profileResult) {
      is GetCurrentProfile.Result.ProfileFound -> profileResult
      is GetCurrentProfile.Result.ProfileMissing -> return InitResult.Skipped
    }
    // A blank profile number is stored as "+7", so the saved number is never blank.
    val number = profile.profile.contacts.phone.number.ifBlank { "+7" }
    val phoneHasError = profile.profile.contacts.phone.hasError
    val phone = Phone(
      formattedPhone = number,
      isActivated = false,
      hasPhoneError = phoneHasError,
      countExecutors = countExecutors
    )

    DataStoreLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
    // The save runs under dataLocker. The finally block releases the lock even if save throws.
    try {
      dataLocker.lock()
      DataStoreLogger.log(dataLocker, "DataLocker, before block", "DataStore")
      phoneRepository.save(phone)
      DataStoreLogger.log(dataLocker, "DataLocker, after block", "DataStore")
    } finally {
      DataStoreLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      DataStoreLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
    }

    return InitResult.Done
  }

  companion object

  sealed class InitResult {
    object Skipped : InitResult()
    object Done : InitResult()
  }
}
