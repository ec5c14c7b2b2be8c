/*
 * Saves a phone record through PhoneRepository while a DataLocker is held, with debug logs around
 * the lock, save and unlock. The raw fields are packed into a Phone model. The caller gets Done
 * once save returns, and an exception from lock or save propagates after the finally block has
 * run.
 */
package com.zalmefen.ixsaRaImpl.pages.phone.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debugLog
import phone.Phone
import phone.PhoneRepository

class SetPhone(
    private val locker: DataLocker,
    private val repository: PhoneRepository
) {

    suspend operator fun invoke(
        phone: String,
        isActivated: Boolean,
        hasError: Boolean,
        countExecutors: Long
    ): Result {
        // Phone takes hasError before isActivated, unlike this method's parameter order, so check
        // the order when changing either signature.
        val model = Phone(phone, hasError, isActivated, countExecutors)
        val dataLocker = locker
        debugLog(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            debugLog(dataLocker, "DataLocker, before block", "DataStore")
            repository.save(model)
            return Result.Done
        } finally {
            // the locker is released on success and on failure alike
            debugLog(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            debugLog(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Done is the only outcome; failures surface as exceptions, not as a Result case.
     */
    sealed class Result {
        object Done : Result()
    }
}
