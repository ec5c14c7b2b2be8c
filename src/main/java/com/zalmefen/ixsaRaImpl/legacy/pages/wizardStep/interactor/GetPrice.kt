/*
 * Finds a price control by name while holding the shared data lock and returns its value, falling
 * back to its own budget.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger

class GetPrice(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository
) {

    suspend operator fun invoke(controlName: String): Int? {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val entity = ixsaRaRepository.get()!!
            val control = entity.controls.filterIsInstance<IxsaRaEntity.Control.PriceControl>().find {
                it.controlName == controlName
            } ?: error("control $controlName not found")
            // With value null and ownBudget 500 this returns 500; with both null it returns null.
            return control.value ?: control.ownBudget
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
