/*
 * Builds the view state for this tariff page from the stored entity and the cached recurrent
 * context, reading both while the data lock is held. reduceState locks, reads the entity and
 * returns Empty if there is none. It returns OneTimeTariff when recurrent payment is off in both
 * sources, and otherwise RecurrentTariff with an Enabled or Disabled sub-state. The finally block
 * releases the lock on every exit path. The nested sealed classes and Card hold the result.
 */
package com.zalmefen.tariffsImpl.pages.garvaZa.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.types.BankCardSystem
import com.zalmefen.utils.AppLogger
import app.tariffs.cache.RecurrentContextRepository
import app.garvaza.GarvaZaRepository

class GarvaZaReducer(
    private val dataLocker: DataLocker,
    private val garvaZaRepository: GarvaZaRepository,
    private val recurrentContextRepository: RecurrentContextRepository
): BaseReducer<GarvaZaReducer.ViewState>() {
    
    override suspend fun reduceState(): ViewState {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val entity = garvaZaRepository.get() ?: return ViewState.Empty
            
            val recurrentContext = recurrentContextRepository.get()
            // A missing context counts as not enabled, so the check is clear only when neither
            // source has recurrent payment on. For example, a null context and an entity flag of
            // false give OneTimeTariff.
            val recurrentIsClear = recurrentContext?.isRecurrentEnabled != true
                            && !entity.isRecurrentEnabled

            if (recurrentIsClear) {
                // Prolongation is offered only for a nonzero price, so a price of 0 with
                // prolongationEnabled true gives canBeProlonged false.
                return ViewState.OneTimeTariff(
                    name = entity.name,
                    city = entity.cityName,
                    daysCountLimit = entity.daysCount,
                    price = entity.price,
                    canBeProlonged = entity.price != 0 && entity.prolongationEnabled
                )
            }
            
            // This point is reached when either flag is on. Only the entity's own flag chooses
            // Enabled, so a context-only flag gives Disabled. Enabled requires nextPaymentSum,
            // nextPaymentDate and boundCard to be non-null, or the !! operators throw.
            val state = when (entity.isRecurrentEnabled) {
                true -> GarvaZaState.Enabled(
                    nextPaymentSum = entity.nextPaymentSum!!,
                    nextPaymentDate = entity.nextPaymentDate!!,
                    boundCard = Card(
                        tail = entity.boundCard!!.tail,
                        cardSystem = entity.boundCard!!.cardSystem
                    )
                )
                
                false -> GarvaZaState.Disabled
            }

            return ViewState.RecurrentTariff(
                name = entity.name,
                city = entity.cityName,
                daysCountLimit = entity.daysCount,
                price = entity.price,
                state = state
            )
        } finally {
            // This also runs after the early Empty return and after any exception, so the lock is
            // always released.
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
    
    sealed class ViewState {
        data object Empty: ViewState()
        
        data class RecurrentTariff(
            val name: String,
            val city: String?,
            val daysCountLimit: Int,
            val price: Int,
            val state: GarvaZaState
        ): ViewState()

        data class OneTimeTariff(
            val name: String,
            val city: String?,
            val daysCountLimit: Int,
            val price: Int,
            val canBeProlonged: Boolean
        ): ViewState()
    }
    
    sealed class GarvaZaState {
        data object Disabled : GarvaZaState()
        data class Enabled(
            val nextPaymentSum: Int,
            val nextPaymentDate: Long,
            val boundCard: Card
        ): GarvaZaState()
    }
    
    data class Card(
        val tail: String,
        val cardSystem: BankCardSystem
    )
}
