/*
 * Clears the stored SMS verification code data while holding the DataLocker lock, and logs each
 * step under the DataStore tag.
 */
package com.zalmefen.phoneVerificationImpl.pages.sendSms.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.verifyphone.cache.VerifySmsCodeRepository

class InitSendSms(
    private val locker: DataLocker,
    private val repository: VerifySmsCodeRepository
) {
    suspend fun execute() {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            repository.clear()
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            // Unlocking sits in finally, so the lock is released even when clear throws, and later
            // callers are not left blocked.
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
