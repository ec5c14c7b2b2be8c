/*
 * Returns the formId of the stored ixsaRa entity, read while holding the shared DataLocker, with
 * the finally block releasing the lock.
 */
package com.zalmefen.ixsaRaImpl.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.utils.DataStoreLogger

class GetCurrentFormId(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository
) {

    suspend fun execute(): String {
        val locker = dataLocker
        DataStoreLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            DataStoreLogger.log(locker, "DataLocker, before block", "DataStore")
            // If nothing is stored, the !! throws NullPointerException, and the finally block
            // still unlocks.
            return ixsaRaRepository.get()!!.formId
        } finally {
            DataStoreLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            DataStoreLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
