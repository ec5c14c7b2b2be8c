/*
 * Clears the phone, IxsaRa, IxsaRa errors and init-info repositories as one step under the shared
 * DataLocker, then returns Success. The four clears run in order while the lock is held, and the
 * finally block logs and unlocks on every exit from the try.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.utils.AppLogger
import phone.PhoneRepository
import task.wizard.entity.IxsaRaInitInfoRepository

class ClearRepositories(
    private val dataLocker: DataLocker,
    private val phoneRepository: PhoneRepository,
    private val initInfoRepository: IxsaRaInitInfoRepository,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository
) {

    sealed class Result {
        data object Success : Result()
    }

    suspend operator fun invoke(): Result {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // If one clear throws, the clears after it are skipped and the exception propagates.
            // For example, a failure in ixsaRaRepository leaves the errors and init-info
            // repositories uncleared.
            phoneRepository.clear()
            ixsaRaRepository.clear()
            ixsaRaErrorsRepository.clear()
            initInfoRepository.clear()

            return Result.Success
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
