/*
 * Builds the view state for a limited tariff screen from the stored tariff and the
 * recurrent-payment context, reading both while a shared data locker is held. reduceState yields
 * Empty when no tariff is stored. Otherwise it yields a Value whose LimitedState says whether
 * periodic payments are unavailable, disabled or enabled. The tariff state given at construction
 * only decides whether an enabled state is flagged as temporarily suspended.
 */
package com.zalmefen.tariffsImpl.pages.limitedTariff.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.tariffsImpl.types.TariffState
import com.zalmefen.types.BankCardSystem
import com.zalmefen.utils.logDebug
import app.tariffs.cache.RecurrentContextRepository
import app.resources.ResourceProvider
import app.registrar.alt.StringKeys
import tariff.LimitedTariffRepository

class LimitedTariffReducer(
    private val dataLocker: DataLocker,
    private val limitedTariffRepository: LimitedTariffRepository,
    private val recurrentContextRepository: RecurrentContextRepository,
    private val resourcesManager: ResourceProvider,
    private val initialMyTariffState: TariffState,
) : BaseReducer<LimitedTariffReducer.ViewState>() {

    sealed class ViewState {
        data object Empty : ViewState()
        data class Value(
            val name: String,
            val city: String?,
            val offersCountLimit: Int,
            val price: Int,
            val daysCountLimit: Int,
            val state: LimitedState,
        ) : ViewState()
    }

    sealed class LimitedState {
        /**
         * canBeProlonged is only computed in the branch where both recurrence flags are off.
         */
        data class NotAvailable(val canBeProlonged: Boolean) : LimitedState()
        data class Disabled(val description: String) : LimitedState()
        data class Enabled(
            val description: String,
            val nextPaymentSum: Int,
            val nextPaymentDate: Long,
            val boundCard: Card,
            val temporarySuspended: Boolean,
        ) : LimitedState()
    }

    data class Card(
        val tail: String,
        val cardSystem: BankCardSystem,
    )

    override suspend fun reduceState(): ViewState {
        // The state is built while the data locker is held; it is released on every exit path.
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // This read and the recurrent context read below both happen after lock() and before
            // the finally block unlocks.
            val limitedTariffInfo = limitedTariffRepository.get()

            return if (limitedTariffInfo == null) {
                ViewState.Empty
            } else {

                // This is true only when recurrence is off in both the context and the tariff. For
                // example, context on and tariff off gives false, so the when below falls through
                // to Disabled. A null context throws here, and the finally block still unlocks.
                val isPeriodicPaymentsDisabled = recurrentContextRepository.get()!!.isRecurrentEnabled.not()
                        && limitedTariffInfo.isRecurrentEnabled.not()

                // Branch order matters: NotAvailable wins first, and Enabled is reached only when
                // the tariff's own recurrence flag is on.
                val state = when {
                    isPeriodicPaymentsDisabled -> {
                        LimitedState.NotAvailable(
                            canBeProlonged = limitedTariffInfo.price != 0 && limitedTariffInfo.prolongationEnabled
                        )
                    }

                    limitedTariffInfo.isRecurrentEnabled -> {
                        // Next payment date, sum and bound card are asserted non-null, so any
                        // missing one throws. temporarySuspended is true only when the initial
                        // tariff state is PAUSED.
                        LimitedState.Enabled(
                            description = resourcesManager.getString(StringKeys.recurrentPaymentsEnabledDescription),
                            nextPaymentDate = limitedTariffInfo.nextPaymentDate!!,
                            boundCard = with(limitedTariffInfo.boundCard!!) {
                                // Only the tail and card system are copied into the view's Card.
                                Card(
                                    tail = tail,
                                    cardSystem = cardSystem
                                )
                            },
                            nextPaymentSum = limitedTariffInfo.nextPaymentSum!!,
                            temporarySuspended = initialMyTariffState == TariffState.PAUSED,
                        )
                    }

                    else -> {
                        LimitedState.Disabled(
                            description = resourcesManager.getString(StringKeys.recurrentPaymentsDisabledDescription)
                        )
                    }
                }


                // offersCount from the tariff becomes offersCountLimit in the view.
                ViewState.Value(
                    name = limitedTariffInfo.name,
                    city = limitedTariffInfo.cityName,
                    offersCountLimit = limitedTariffInfo.offersCount,
                    price = limitedTariffInfo.price,
                    daysCountLimit = limitedTariffInfo.daysCountLimit,
                    state = state
                )
            }
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
