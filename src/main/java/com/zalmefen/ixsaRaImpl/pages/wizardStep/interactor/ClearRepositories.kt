/*
 * Wipes four repositories (phone, main, errors and init info) in one call while the DataLocker is
 * held. The sequence is log, lock, clear, then unlock in a finally block, and Result reports only
 * success.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.utils.AppLogger
import task.wizard.entity.IxsaRaInitInfoRepository
import phone.PhoneRepository

class ClearRepositories(
    private val dataLocker: DataLocker,
    private val phoneRepository: PhoneRepository,
    private val initInfoRepository: IxsaRaInitInfoRepository,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
) {
    suspend operator fun invoke(): Result {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")

        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // Clears run in this fixed order; if one throws, the later repositories stay uncleared
            // but unlock still runs.
            phoneRepository.clear()
            ixsaRaRepository.clear()
            ixsaRaErrorsRepository.clear()
            initInfoRepository.clear()
            return Result.Success
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Has a single Success case, so failures arrive as exceptions rather than as Result values.
     */
    sealed class Result {
        data object Success : Result()
    }

}
