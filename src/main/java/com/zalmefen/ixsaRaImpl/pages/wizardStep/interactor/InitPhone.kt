/*
 * Saves the current profile's phone to the phone repository under the data lock. The profile is
 * fetched first, outside the lock, and only a failed fetch returns Error; otherwise a Phone is
 * built and saved and Success is returned.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import phone.Phone
import phone.PhoneRepository
import profile.GetCurrentProfile

class InitPhone(
    private val dataLocker: DataLocker,
    private val getCurrentProfile: GetCurrentProfile,
    private val phoneRepository: PhoneRepository
) {
    companion object {}

    sealed class Result {
        data object Success : Result()

        data object Error : Result()
    }

    suspend fun invoke(countExecutors: Long): Result {
        val profileResult = getCurrentProfile.execute(false)

        val account = when (profileResult) {
            is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> profileResult.profile
            is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> return Result.Error
        }

        // A blank number, for example "" or "   ", becomes "7"; any other value is kept unchanged.
        val profilePhone = account.personalInfo.phone.value.let { if (it.isBlank()) "7" else it }
        // The second argument is always false; the activation flag and countExecutors pass through
        // unchanged.
        val phoneData = Phone(
            profilePhone,
            false,
            account.personalInfo.phone.isActivated,
            countExecutors
        )

        log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            log(dataLocker, "DataLocker, before block", "DataStore")
            // An exception from save reaches the caller instead of becoming Error, after finally
            // has unlocked.
            phoneRepository.save(phoneData)
            log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        return Result.Success
    }
}
