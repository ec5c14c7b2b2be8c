/*
 * Returns the maxSbrPrice of the Price control with the given name, reading the IxsaRa entity
 * under the DataLocker lock just as GetPrice does.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.debug

class GetSbrMaxPrice(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository
) {

    suspend fun getSbrMaxPrice(controlName: String): Long {
        dataLocker.debug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.debug("DataLocker, before block", "DataStore")
            // The first Price control with a matching name is used. A null entity throws
            // NullPointerException and no match throws IllegalStateException, and the finally
            // block still unlocks in both cases.
            val price = (ixsaRaRepository.get()!!).controls.find {
                it is IxsaRaEntity.Control.Price &&
                        it.controlName == controlName
            } as? IxsaRaEntity.Control.Price
                ?: error("control $controlName not found")

            // Unlike GetPrice, there is no fallback here: the stored Long is returned as it is.
            return price.maxSbrPrice
        } finally {
            // The lock is released even when locking or the block fails.
            dataLocker.debug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.debug("DataLocker, after unlock", "DataStore")
        }
    }
}
