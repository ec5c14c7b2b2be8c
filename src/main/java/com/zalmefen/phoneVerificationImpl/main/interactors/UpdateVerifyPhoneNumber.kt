/*
 * Stores a received SMS code in the cached verification entity, holding dataLocker across the
 * repository update just as GetVerifyPhoneNumber does for reads.
 */
package com.zalmefen.phoneVerificationImpl.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.phoneVerificationImpl.main.domain.VerifyPhoneNumberEntity
import com.zalmefen.utils.AppLogger
import app.verifyphone.cache.VerifySmsCodeRepository

class UpdateVerifyPhoneNumber(
    private val dataLocker: DataLocker,
    private val repository: VerifySmsCodeRepository,
) {
    /**
     * Changes only confirmationCode on the given entity and leaves every other field as it was.
     */
    private fun applySmsCode(
        sms: String,
        cachedData: VerifyPhoneNumberEntity,
    ) {
        cachedData.confirmationCode = sms
    }

    suspend fun updateSmsCode(sms: String) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The lambda's receiver is the cached entity, so this refers to that entity and
            // applySmsCode edits it directly.
            repository.update {
                applySmsCode(sms, this)
            }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
