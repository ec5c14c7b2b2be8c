/*
 * Selects a budget for a named price control in the stored entity while holding the data lock. It
 * locks, clears the stored errors, loads the entity, updates the matching price controls in place,
 * saves the entity and returns Success. Repository access happens only between lock and unlock.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger

class SetBudget(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository
) {

    suspend fun setBudget(controlName: String, currentBudgetId: Int?): Result {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            ixsaRaErrorsRepository.clear()
            // The `!!` throws if the repository holds no entity, and the finally block still
            // unlocks.
            val entity = ixsaRaRepository.get()!!
            // Every price control with this name is updated, not just the first one.
            entity.controls.forEach { control ->
                if (control is IxsaRaEntity.Control.Price && control.controlName == controlName) {
                    control.currentBudgetId = currentBudgetId
                    // If currentBudgetId is null or matches no budget, this is null and
                    // isBudgetOverSbrLimit keeps its old value, though currentBudgetId is still
                    // overwritten.
                    val currentBudget =
                        control.budgets?.firstOrNull { it.id == currentBudgetId }
                    currentBudget?.let {
                        // Strictly greater: for example, price 120 with maxSbrPrice 100 sets true,
                        // and equal prices set false.
                        control.isBudgetOverSbrLimit = currentBudget.price > control.maxSbrPrice
                    }
                }
            }
            // Saves the same entity object that was changed in place above.
            ixsaRaRepository.save(entity)
            return Result.Success
        } finally {
            // the lock is released on both the success and the error path
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    sealed class Result {
        data object Success : Result()
    }
}
