/*
 * Builds a Phone value from the given fields and saves it through the phone repository while
 * holding the data locker. Each lock, save and unlock step is logged under the "DataStore" tag.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import phone.Phone
import phone.PhoneRepository

class SetPhone(
    private val dataLocker: DataLocker,
    private val phoneRepository: PhoneRepository
) {

    /**
     * Success is the only case, so a failed lock or save reaches the caller as an exception, not
     * as a Result.
     */
    sealed class Result {
        data object Success : Result()
    }

    suspend operator fun invoke(
        phone: String,
        isActivated: Boolean,
        hasError: Boolean,
        countExecutors: Long
    ): Result {
        // Phone takes hasError before isActivated, which is the reverse of the order in this
        // method's parameters.
        val phoneContent = Phone(phone, hasError, isActivated, countExecutors)
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            phoneRepository.save(phoneContent)
            return Result.Success
        } finally {
            // The locker is released even when locking or saving fails
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
