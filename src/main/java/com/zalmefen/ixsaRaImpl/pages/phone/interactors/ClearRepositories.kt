/*
 * Wipes the phone, IxsaRa, IxsaRa errors and init-info repositories in one locked section, and
 * logs each stage under the "DataStore" tag. invoke() takes the DataLocker, clears the four stores
 * in a fixed order and returns Cleared. The lock is released in finally, so the unlock runs on
 * success and on failure.
 */
package com.zalmefen.ixsaRaImpl.pages.phone.interactors

import task.wizard.entity.IxsaRaInitInfoRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.utils.DataStoreLogger
import phone.PhoneRepository

class ClearRepositories(
    private val dataLocker: DataLocker,
    private val phoneRepository: PhoneRepository,
    private val initInfoRepository: IxsaRaInitInfoRepository,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository
) {
    /**
     * This result has one case, like ClearPhone.PhoneResult, so failure is signalled only by an
     * exception.
     */
    sealed class RepositoriesResult {
        object Cleared : RepositoriesResult()
    }

    suspend operator fun invoke(): RepositoriesResult {
        DataStoreLogger.log(
            caller = dataLocker,
            message = "DataLocker, before lock",
            tag = "DataStore"
        )
        return try {
            dataLocker.lock()

            DataStoreLogger.log(
                caller = dataLocker,
                message = "DataLocker, before block",
                tag = "DataStore"
            )
            // No clear has its own error handling. If one throws, the stores after it stay
            // uncleared, the lock is still released, and the exception reaches the caller. For
            // example, a throw from ixsaRaErrorsRepository.clear() leaves initInfoRepository
            // untouched.
            phoneRepository.clear()
            ixsaRaRepository.clear()
            ixsaRaErrorsRepository.clear()
            initInfoRepository.clear()

            RepositoriesResult.Cleared
        } finally {
            DataStoreLogger.log(
                caller = dataLocker,
                message = "DataLocker, before unlock",
                tag = "DataStore"
            )
            dataLocker.unlock()

            DataStoreLogger.log(
                caller = dataLocker,
                message = "DataLocker, after unlock",
                tag = "DataStore"
            )
        }
    }
}
