/*
 * Builds the details-screen state from the prolongation status. With prolongation, it reads
 * repository data under a lock and derives tariff fields from the chosen tariff; otherwise it
 * returns a fixed state that carries no data. The presenter receives this state through the
 * reducer base class.
 */
package com.zalmefen.trialImpl.pages.details.interactors

import app.data.trial.CaltaRixEditorRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import caltarix.ProlongationStatus

class CaltaRixReducer(
    private val repository: CaltaRixEditorRepository,
    private val dataLock: DataLocker,
    private val initInfo: ProlongationStatus
) : BaseReducer<CaltaRixReducer.State>() {

    override suspend fun reduceState(): State {
        return when (initInfo) {
            is ProlongationStatus.WithProlongation -> {
                // Repository is read while holding the data lock; the lock is released on any outcome.
                dataLock.logDebug("DataLocker, before lock", "DataStore")
                val data = try {
                    dataLock.lock()
                    dataLock.logDebug("DataLocker, before block", "DataStore")
                    // A null repository result throws here, and the finally block still unlocks
                    // before the exception propagates.
                    val result = repository.get()!!
                    dataLock.logDebug("DataLocker, after block", "DataStore")
                    result
                } finally {
                    dataLock.logDebug("DataLocker, before unlock", "DataStore")
                    dataLock.unlock()
                    dataLock.logDebug("DataLocker, after unlock", "DataStore")
                }
                // Picks the first tariff whose id equals the chosen id. If none matches, for
                // example when chosenTariffId is absent from the list, the tariff is hidden and
                // both count and price fall back to 0. A null category name becomes an empty
                // string.
                val tariffById = data.tariffs.find { it.id == data.chosenTariffId }
                State.WithProlongation(
                    isTariffVisible = tariffById != null,
                    tariffOfferCount = tariffById?.offerCount ?: 0,
                    tariffPrice = tariffById?.price ?: 0,
                    categoryName = data.categoryName.orEmpty()
                )
            }
            is ProlongationStatus.WithoutProlongation -> State.WithoutProlongation
        }
    }

    sealed class State {
        data class WithProlongation(
            val isTariffVisible: Boolean,
            val tariffOfferCount: Int,
            val tariffPrice: Int,
            val categoryName: String
        ) : State()

        /**
         * Carries no data; for this state the presenter hides and disables the tariff.
         */
        data object WithoutProlongation : State()
    }
}
