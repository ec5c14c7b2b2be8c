/*
 * Saves the wizard's phone state as a Phone record while holding the shared DataLocker, logging
 * each lock stage under the DataStore tag. setPhone builds the record, then locks, saves and
 * unlocks in a finally block.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import phone.Phone
import phone.PhoneRepository

class SetPhone(
    private val locker: DataLocker,
    private val phoneRepository: PhoneRepository
) {
    suspend fun setPhone(
        phone: String?,
        isActivated: Boolean,
        hasError: Boolean,
        countExecutors: Long
    ): Result {
        // A null phone becomes an empty formattedPhone, so the saved record never holds null
        // there.
        val data = Phone(
            formattedPhone = phone.orEmpty(),
            hasPhoneError = hasError,
            isActivated = isActivated,
            countExecutors = countExecutors
        )
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        // The locker is released even when locking or saving fails.
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            phoneRepository.save(data)

            return Result.Success
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Success is the only result; any failure leaves setPhone as a thrown exception instead.
     */
    sealed class Result {
        data object Success : Result()
    }
}
