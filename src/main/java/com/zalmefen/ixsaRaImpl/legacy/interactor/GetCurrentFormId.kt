/*
 * Reads the formId of the stored entity while holding the data lock.
 */
package com.zalmefen.ixsaRaImpl.legacy.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.utils.log

class GetCurrentFormId(
  private val dataLocker: DataLocker,
  private val repository: IxsaRaRepository,
) {

    suspend fun execute(): String {
      dataLocker.log("DataLocker, before lock", "DataStore")
      try {
        dataLocker.lock()
        dataLocker.log("DataLocker, before block", "DataStore")
        // The !! throws NullPointerException when nothing is stored, and finally still unlocks.
        return repository.get()!!.formId
      } finally {
        dataLocker.log("DataLocker, before unlock", "DataStore")
        dataLocker.unlock()
        dataLocker.log("DataLocker, after unlock", "DataStore")
      }
  }
}
