/*
 * Checks an entered code's length against the expected length stored in the SMS-code repository,
 * reading that record under the shared DataLocker.
 */
package com.zalmefen.phoneVerificationImpl.pages.enterCode.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.verifyphone.cache.VerifySmsCodeRepository

class EnterCodeCheckCodeLength(
    private val dataLocker: DataLocker,
    private val repository: VerifySmsCodeRepository
) {

    suspend fun execute(code: String): Boolean {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val entity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val result = repository.get()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // The lock is already released when this comparison runs. If no record is stored, the
        // non-null assertion throws. An expected length of 6 with the code "1234" gives false.
        return entity!!.expectedSmsCodeLength == code.length
    }
}
