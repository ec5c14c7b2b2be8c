/*
 * Records which budget is selected on a named price control in the stored data. It also
 * recalculates whether that budget's price is above the control's maximum price. The work runs
 * under the data lock: it takes the lock, clears stored errors, loads the data, changes matching
 * controls in place, and saves. The unlock sits in finally, so it runs even if a step throws.
 * Success is returned only when nothing escapes.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger

class SetBudget(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
) {
    suspend fun setBudget(
        controlName: String,
        currentBudgetId: Int?,
    ): Result {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            ixsaRaErrorsRepository.clear()
            // The !! throws if the repository holds no data; the finally block still unlocks.
            val data = ixsaRaRepository.get()!!
            data.controls.forEach {
                if (it is IxsaRaEntity.Control.PriceControl && it.controlName == controlName) {
                    // The id is stored even when no budget matches it, or when it is null; then
                    // the over-limit flag keeps its previous value.
                    it.currentBudgetId = currentBudgetId
                    val budget = it.budgets?.find { b -> b.id == currentBudgetId }
                    if (budget != null) {
                        // For example, price 120 with maxSbrPrice 100 gives true, and an equal
                        // price gives false.
                        it.isBudgetOverSbrLimit = (budget.price > it.maxSbrPrice)
                    }
                }
            }
            ixsaRaRepository.save(data)
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        return Result.Success
    }

    sealed class Result {
        data object Success : Result()
    }
}
