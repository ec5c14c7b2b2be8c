/*
 * Returns the offer from the stored entity, read while holding the data lock, which finally
 * releases whether the read returns or throws.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors

import com.zalmefen.draneZaImpl.chooseSbrExecutor.domain.ChooseSbrExecutorEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import sbrexecutor.ChooseSbrExecutorRepository

class GetOffer(private val dataLocker: DataLocker,
               private val repository: ChooseSbrExecutorRepository) {

    suspend fun execute(): ChooseSbrExecutorEntity.Offer {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The !! throws NullPointerException when nothing is stored, so an entity must be
            // saved first, as InitChooseSbrExecutor does on success.
            return repository.get()!!.offer
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

}
