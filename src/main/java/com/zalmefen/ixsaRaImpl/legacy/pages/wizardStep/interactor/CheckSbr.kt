/*
 * Decides whether a named price control's isSbr flag should be switched on, switched off or left
 * as is, by comparing the control's effective budget with maxSbrPrice. The entity is read only
 * after dataLocker.lock(), and the finally block unlocks on every exit, including the early
 * NoOperation return and thrown exceptions.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger

class CheckSbr(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository,
) {

    sealed class Outcome {
        data object NoOperation : Outcome()
        data object SbrMustBeDisabled : Outcome()
        data object SbrMustBeEnabled : Outcome()
    }

    suspend fun evaluate(controlName: String): Outcome {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // The !! throws a NullPointerException when the repository holds no entity; the lock
            // is still released by finally.
            val entity = ixsaRaRepository.get()!!
            val priceControl = entity.controls.firstOrNull {
                it is IxsaRaEntity.Control.PriceControl && it.controlName == controlName
            } as IxsaRaEntity.Control.PriceControl?
                ?: return Outcome.NoOperation

            // Budget priority is value, then ownBudget, then the price of the budget whose id
            // equals currentBudgetId, else 0; for example, value null and ownBudget 500 gives 500.
            // The trailing !! throws if a set currentBudgetId matches no budget or budgets is
            // null.
            val priceBudget: Int = when {
                priceControl.value != null || priceControl.ownBudget != null ->
                    priceControl.value ?: priceControl.ownBudget
                priceControl.currentBudgetId != null -> priceControl.budgets?.firstOrNull { it.id == priceControl.currentBudgetId }?.price
                else -> 0
            }!!
            return when {
                // A budget equal to maxSbrPrice still counts toward enabling, so 1000 against a
                // maximum of 1000 enables.
                priceBudget <= priceControl.maxSbrPrice &&
                        priceControl.userWantsEnableSbr &&
                        priceControl.isSbr == false &&
                        priceControl.isB2b == false
                -> Outcome.SbrMustBeEnabled
                priceBudget > priceControl.maxSbrPrice &&
                        priceControl.isSbr == true &&
                        priceControl.isB2b == false
                -> Outcome.SbrMustBeDisabled
                else -> Outcome.NoOperation
            }
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
