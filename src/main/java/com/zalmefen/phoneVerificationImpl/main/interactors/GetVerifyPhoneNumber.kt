/*
 * Reads the cached confirmation code between dataLocker.lock() and unlock(), the same bracket
 * UpdateVerifyPhoneNumber puts around writing it, with log lines marking each step.
 */
package com.zalmefen.phoneVerificationImpl.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.phoneVerificationImpl.main.domain.VerifyPhoneNumberEntity
import com.zalmefen.utils.AppLogger
import app.verifyphone.cache.VerifySmsCodeRepository

class GetVerifyPhoneNumber(
    private val dataLocker: DataLocker,
    private val repository: VerifySmsCodeRepository,
) {
    suspend fun getCurrentSms(): String {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val cytsResponse: VerifyPhoneNumberEntity? = repository.get()
            // A missing cached entity gives an empty string, not null, so callers see no entity
            // and an empty code alike.
            val result = cytsResponse?.confirmationCode.orEmpty()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            return result
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
