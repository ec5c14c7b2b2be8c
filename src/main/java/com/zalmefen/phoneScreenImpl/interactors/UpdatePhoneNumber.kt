/*
 * Replaces the phone number inside the stored PhoneAuthResult. It holds dataLocker while the
 * repository update runs and releases it in finally.
 */
package com.zalmefen.phoneScreenImpl.interactors

import auth.phone.PhoneAuthResult
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import phonenumber.PhoneNumberRepository

class UpdatePhoneNumber(
    private val dataLocker: DataLocker,
    private val repository: PhoneNumberRepository
) {

    /**
     * Mutates the result in place. Only a PhoneAuthSuccess takes the new number, and a
     * NetworkError is left unchanged, so calling this after a failed init changes nothing.
     */
    private fun applyNumber(number: String, result: PhoneAuthResult) {
        when (result) {
            is PhoneAuthResult.NetworkError -> Unit
            is PhoneAuthResult.PhoneAuthSuccess -> result.apply {
                phoneNumber = number
            }
        }
    }

    suspend fun execute(number: String) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // The lambda receives the stored result as this and passes it to applyNumber.
            repository.update { applyNumber(number, this) }
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            // Released in finally so a throwing update does not leave the lock held.
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
