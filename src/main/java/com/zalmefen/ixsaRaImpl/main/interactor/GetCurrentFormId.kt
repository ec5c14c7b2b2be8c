/*
 * Reads the formId of the stored entity while holding the DataLocker, which is released in
 * finally.
 */
package com.zalmefen.ixsaRaImpl.main.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.utils.log

class GetCurrentFormId(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository
) {
    suspend fun execute(): String {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // The non-null assertion throws NullPointerException when the repository holds no
            // entity; the finally block still unlocks.
            return ixsaRaRepository.get()!!.formId
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
