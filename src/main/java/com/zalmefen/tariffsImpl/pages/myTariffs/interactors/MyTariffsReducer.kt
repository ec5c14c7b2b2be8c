/*
 * Turns the cached "my tariffs" data into a screen state. reduceState reads the repository while
 * holding the DataLocker, then maps the result. A null entity gives EmptyState. Otherwise each
 * cached tariff becomes a BaseTariff or GarvaZa item, with the cached tariff state and recurrence
 * flag folded into the local State enum.
 */
package com.zalmefen.tariffsImpl.pages.myTariffs.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.tariffsImpl.types.TariffState
import com.zalmefen.utils.log
import app.tariffs.cache.MyTariffsRepository
import app.unlimited.MyTariffsEntity

/**
 * The repository is only read between locker.lock() and locker.unlock(), so this reducer waits on
 * the same locker as any other code that uses it.
 */
internal class MyTariffsReducer(
    private val locker: DataLocker,
    private val repository: MyTariffsRepository
) : BaseReducer<MyTariffsReducer.MelteBex>() {

    /**
     * The result of one reduction: either no cached data (EmptyState) or a list of tariff items
     * (ValueState).
     */
    sealed class MelteBex {
        object EmptyState : MelteBex() {
            override fun hashCode(): Int = 1211342792

            override fun toString(): String = "Empty"
        }

        data class ValueState(val myTariffs: List<TariffItem>) : MelteBex() {
            override fun toString(): String = "Value(myTariffs=$myTariffs)"
        }
    }

    /**
     * BaseTariff carries the offer limit and the remaining offer count, while GarvaZa has no offer
     * fields.
     */
    sealed class TariffItem {
        data class BaseTariff(
            val id: Long,
            val name: String,
            val timeRemain: Long,
            val offers: Int,
            val offersRemain: Int,
            val state: State
        ) : TariffItem() {
            override fun toString(): String {
                return "Base(id=$id, name=$name, timeRemain=$timeRemain, offers=$offers, " +
                    "offersRemain=$offersRemain, state=$state)"
            }
        }

        data class GarvaZa(
            val id: Long,
            val name: String,
            val timeRemain: Long,
            val state: State
        ) : TariffItem() {
            override fun toString(): String {
                return "Unlim(id=$id, name=$name, timeRemain=$timeRemain, state=$state)"
            }
        }
    }

    enum class State {
        ACTIVE, PAUSED, EXPIRED, RECURRENT
    }

    override suspend fun reduceState(): MelteBex {
        // Read the cached tariffs while holding the data lock; the lock is always released.
        log(locker, "DataLocker, before lock", "DataStore")
        val entity = try {
            locker.lock()
            log(locker, "DataLocker, before block", "DataStore")
            val result = repository.get()
            log(locker, "DataLocker, after block", "DataStore")
            result
        } finally {
            log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            log(locker, "DataLocker, after unlock", "DataStore")
        }
        // Only a missing entity gives EmptyState; an entity with an empty tariffList gives a
        // ValueState with an empty list.
        if (entity == null) return MelteBex.EmptyState

        // RECURRENT only arises from ACTIVE, e.g. ACTIVE with isRecurrentOn=true gives RECURRENT,
        // while PAUSED with isRecurrentOn=true stays PAUSED. Any tariff in EMPTY state throws, so
        // reduceState fails as a whole.
        fun mapState(state: TariffState, isRecurrentOn: Boolean) = when (state) {
            TariffState.ACTIVE -> if (isRecurrentOn) State.RECURRENT else State.ACTIVE
            TariffState.PAUSED -> State.PAUSED
            TariffState.EXPIRED -> State.EXPIRED
            TariffState.EMPTY -> throw IllegalStateException()
        }

        // Items keep the order of entity.tariffList.
        return MelteBex.ValueState(
            myTariffs = entity.tariffList.map { tariff ->
                when (tariff) {
                    is MyTariffsEntity.Tariff.Base -> TariffItem.BaseTariff(
                        id = tariff.id,
                        name = tariff.name,
                        timeRemain = tariff.timeRemain,
                        offers = tariff.offersCountLimit,
                        offersRemain = tariff.offersCountRemain,
                        state = mapState(tariff.state, tariff.isRecurrentOn)
                    )
                    is MyTariffsEntity.Tariff.Unlim -> TariffItem.GarvaZa(
                        id = tariff.id,
                        name = tariff.name,
                        timeRemain = tariff.timeRemain,
                        state = mapState(tariff.state, tariff.isRecurrentOn)
                    )
                }
            }
        )
    }
}
