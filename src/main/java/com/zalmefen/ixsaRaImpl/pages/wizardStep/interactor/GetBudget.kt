/*
 * Returns the price of the currently selected budget of a named Price control in the stored
 * wizard. The wizard is read while the data locker is held, and the lock is released in finally.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.debugLog

class GetBudget(
    private val dataLocker: DataLocker,
    private val repository: IxsaRaRepository
) {
    suspend operator fun invoke(
        controlName: String
    ): Int? {
        // Repository access is serialized through the data locker
        debugLog(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            debugLog(dataLocker, "DataLocker, before block", "DataStore")
            val wizard = repository.get()!!

            // A missing Price control with this name throws IllegalStateException through error,
            // instead of returning null.
            val priceControl =
                wizard.controls.filterIsInstance<IxsaRaEntity.Control.Price>()
                    .firstOrNull { it.controlName == controlName }
                    ?: error("control $controlName not found")

            // Yields null when budgets is null or no budget's id equals currentBudgetId; for
            // example, ids 1 and 2 with currentBudgetId 3 give null.
            return priceControl.budgets?.firstOrNull { it.id == priceControl.currentBudgetId }?.price
        } finally {
            debugLog(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            debugLog(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
