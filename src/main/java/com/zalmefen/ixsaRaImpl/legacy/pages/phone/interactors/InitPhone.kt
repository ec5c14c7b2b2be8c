/*
 * Builds a Phone from the current profile, saves it to PhoneRepository and reports Success or
 * Error. The profile is fetched with isCachePreferred = false before any locking. Only the save
 * runs between DataLocker lock and unlock, so a profile failure returns Error without touching the
 * locker or the repository.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import phone.Phone
import phone.PhoneRepository
import profile.GetCurrentProfile

class InitPhone(
    private val dataLocker: DataLocker,
    private val getCurrentProfile: GetCurrentProfile,
    private val phoneRepository: PhoneRepository
) {

    /**
     * countExecutors is not computed here; it is copied unchanged into the saved Phone.
     */
    suspend operator fun invoke(countExecutors: Long): Result {
        val profile = (getCurrentProfile.execute(isCachePreferred = false))
        return when (profile) {
            is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> {
                val number = profile.profile.personalInfo.phone.value
                // Fall back to the country code when the profile has no number
                val formattedPhone = if (number.isNullOrBlank()) {
                    "+7"
                } else {
                    number
                }
                val isActivated = profile.profile.personalInfo.phone.isActivated
                // hasPhoneError always starts as false. isActivated comes straight from the
                // profile, even when the number fell back to the prefix.
                val phone = Phone(
                    formattedPhone = formattedPhone,
                    hasPhoneError = false,
                    isActivated = isActivated,
                    countExecutors = countExecutors
                )
                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    phoneRepository.save(phone)
                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    // This is in finally, so the locker is released even if save throws. Success
                    // is reached only after a save that did not throw.
                    dataLocker.unlock()
                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                Result.Success
            }
            is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> Result.Error
        }
    }

    sealed class Result {
        data object Success : Result()
        data object Error : Result()
    }

    companion object
}
