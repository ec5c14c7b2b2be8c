package com.zalmefen.ixsaRaImpl.pages.phone.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataStoreLogger
import phonedata.PhoneRepository

class ClearPhone(
    private val dataLocker: DataLocker,
    private val phoneRepository: PhoneRepository
) {
    sealed class PhoneResult {
        object Cleared : PhoneResult()
    }

    /**
     * PhoneResult has a single case, so a returned value always means clear completed. A failure
     * surfaces as an exception instead.
     */
    suspend operator fun invoke(): PhoneResult {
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
            phoneRepository.clear()

            PhoneResult.Cleared
        } finally {
            DataStoreLogger.log(
                dataLocker = dataLocker,
                message = "DataLocker, before unlock",
                senderClassInfo = "DataStore"
            )
            // This is in finally, so unlock runs on both the normal path and the exception path.
            dataLocker.unlock()

            DataStoreLogger.log(
                dataLocker = dataLocker,
                message = "DataLocker, after unlock",
                senderClassInfo = "DataStore"
            )
        }
    }
}
