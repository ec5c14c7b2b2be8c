/*
 * Looks up a Price control by name in the IxsaRa entity while holding the DataLocker lock, and
 * returns its price. The steps run in the same order as in GetPhone: lock, read, then unlock in
 * finally.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.debug

class GetPrice(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository
) {

    suspend fun getPrice(controlName: String): Int? {
        dataLocker.debug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.debug("DataLocker, before block", "DataStore")
            val price =
                (ixsaRaRepository.get()!!).controls.find {
                    it is IxsaRaEntity.Control.Price && it.controlName == controlName
                } as? IxsaRaEntity.Control.Price
                    ?: error("control $controlName not found")
            // When value is null, the result falls back to ownBudget.
            return price.value ?: price.ownBudget
        } finally {
            // The lock is released even when locking or the block fails.
            dataLocker.debug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.debug("DataLocker, after unlock", "DataStore")
        }
    }
}
