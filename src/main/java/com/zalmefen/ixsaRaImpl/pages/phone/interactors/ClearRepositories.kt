package com.zalmefen.ixsaRaImpl.pages.phone.interactors

import initinfo.InitInfoRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.data.IxsaRaRepository
import com.zalmefen.utils.DataStoreLogger
import phonedata.PhoneRepository

class ClearRepositories(
    private val dataLocker: DataLocker,
    private val phoneRepository: PhoneRepository,
    private val initInfoRepository: InitInfoRepository,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository
) {
    sealed class RepositoriesResult {
        object Cleared : RepositoriesResult()
    }

    /**
     * All four repositories are cleared within one lock and unlock span, not locked one by one.
     */
    suspend operator fun invoke(): RepositoriesResult {
        DataStoreLogger.log(
            dataLocker = dataLocker,
            message = "DataLocker, before lock",
            senderClassInfo = "DataStore"
        )
        return try {
            dataLocker.lock()

            DataStoreLogger.log(
                dataLocker = dataLocker,
                message = "DataLocker, before block",
                senderClassInfo = "DataStore"
            )
            // The clears run in this order. If one throws, the later ones are skipped and the
            // earlier ones stay cleared.
            phoneRepository.clear()
            ixsaRaRepository.clear()
            ixsaRaErrorsRepository.clear()
            initInfoRepository.clear()

            RepositoriesResult.Cleared
        } finally {
            DataStoreLogger.log(
                dataLocker = dataLocker,
                message = "DataLocker, before unlock",
                senderClassInfo = "DataStore"
            )
            // This is in finally, so the lock is released even when a clear throws part way
            // through the sequence.
            dataLocker.unlock()

            DataStoreLogger.log(
                dataLocker = dataLocker,
                message = "DataLocker, after unlock",
                senderClassInfo = "DataStore"
            )
        }
    }
}
