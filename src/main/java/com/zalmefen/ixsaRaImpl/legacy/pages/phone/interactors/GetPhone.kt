/*
 * Reads the stored Phone from PhoneRepository while the DataLocker is held and wraps it as Empty
 * or Success, so callers branch on a sealed result instead of checking for null.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import phone.Phone
import phone.PhoneRepository

class GetPhone(
    private val dataLocker: DataLocker,
    private val phoneRepository: PhoneRepository,
) {

    suspend operator fun invoke(): Result {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val phone = phoneRepository.get()
            return if (phone == null) {
                Result.Empty
            } else {
                Result.Success(phone)
            }
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            // This is in finally, so the locker is released both when get returns and when it
            // throws.
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }


    sealed class Result {
        data object Empty : Result()
        data class Success(val phone: Phone) : Result()
    }
}
