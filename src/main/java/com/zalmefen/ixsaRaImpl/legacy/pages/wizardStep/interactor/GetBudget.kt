/*
 * Returns the price of the currently selected budget for a named price control, reading the
 * repository entity while dataLocker is held and unlocking in finally on every exit.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger

class GetBudget(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository,
) {

    suspend fun loadBudget(controlName: String): Int? {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val entity = ixsaRaRepository.get()!!
            val priceControl = entity.controls.firstOrNull {
                it is IxsaRaEntity.Control.PriceControl && it.controlName == controlName
            } as IxsaRaEntity.Control.PriceControl?
                ?: throw IllegalStateException("control $controlName not found")
            // The result is null when budgets is null or no entry's id equals currentBudgetId;
            // value and ownBudget are not consulted.
            return priceControl.budgets ?.firstOrNull {price ->
                price.id == priceControl.currentBudgetId
            }?.price
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

}
