/*
 * Decides, while DataLocker is held, whether the SBR flag of a named price control in the stored
 * IxsaRa entity must be switched on, switched off or left as is. checkSbrState locks, reads the
 * entity, picks the price to compare with maxSbrPrice and maps the result onto SbrState2. The
 * finally block unlocks on every exit, including the early return and thrown exceptions.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger

class CheckSbr(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository
) {

    suspend fun checkSbrState(controlName: String): SbrState2 {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        return try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            ixsaRaRepository.get()!!.run {
                // If no price control has this name, checkSbrState returns NoOperation straight
                // away, and the finally block still unlocks.
                val priceControl = controls.filterIsInstance<IxsaRaEntity.Control.Price>()
                    .firstOrNull { it.controlName == controlName }
                    ?: return SbrState2.NoOperation
                // Entered price (or own budget), otherwise the price of the selected budget
                val priceValue = when {
                    priceControl.value != null || priceControl.ownBudget != null ->
                        priceControl.value ?: priceControl.ownBudget
                    // This branch runs only when both value and ownBudget are null; if no budget
                    // matches currentBudgetId or its price is null, the trailing !! throws.
                    priceControl.currentBudgetId != null -> priceControl.budgets
                        ?.firstOrNull { it.id == priceControl.currentBudgetId }
                        ?.price
                    else -> 0
                }!!
                // Example: maxSbrPrice 1000, price 800, user wants SBR, isSbr false and not B2B
                // gives SbrMustBeEnabled; a price equal to the maximum still counts as allowed.
                when {
                    (priceValue <= priceControl.maxSbrPrice)
                            && priceControl.userWantsEnableSbr
                            && priceControl.isSbr == false
                            && priceControl.isB2b == false
                    -> SbrState2.SbrMustBeEnabled

                    // Example: price 1200 against a maximum of 1000, with isSbr true and not B2B,
                    // gives SbrMustBeDisabled.
                    priceValue > priceControl.maxSbrPrice
                            && priceControl.isSbr == true
                            && priceControl.isB2b == false
                    -> SbrState2.SbrMustBeDisabled

                    else -> {
                        SbrState2.NoOperation
                    }
                }
            }
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    sealed class SbrState2 {
        data object SbrMustBeDisabled : SbrState2()
        data object SbrMustBeEnabled : SbrState2()
        data object NoOperation : SbrState2()
    }
}
