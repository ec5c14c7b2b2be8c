/*
 * Builds the main screen state from two repositories. Greetings data supplies the price, and the
 * citizenship check supplies the selected country. Each read is wrapped in its own lock and unlock
 * of the shared DataLocker, in a fixed order: greetings first, then the citizenship check. The two
 * results are combined into one State, where greetings data decides whether there is anything to
 * show.
 */
package com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.interactors

import citizenship.CitizenshipCheckRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import country.YoudoCountry
import greetingsdata.GreetingsRepository

class MainReducer(
    private val dataLocker: DataLocker,
    private val citizenshipCheckRepository: CitizenshipCheckRepository,
    private val greetingsRepository: GreetingsRepository,
) : BaseReducer<MainReducer.State>() {
    /**
     * These are the only outcomes of reduceState; the price always comes from greetings, the
     * country from the citizenship check.
     */
    sealed class State {
        /**
         * Returned whenever greetings data is absent, even if a citizenship check exists.
         */
        data object Empty : State()

        data class Success(
            val country: YoudoCountry,
            val price: Int,
        ) : State()

        /**
         * Greetings data exists but no citizenship check has been stored yet.
         */
        data class SuccessWithoutCountry(
            val price: Int,
        ) : State()
    }

    override suspend fun reduceState(): State {
        // Each repository is read while the data locker is held; it is released even on failure.
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        // The locker is released between the two reads, so another holder may run in between and
        // the two values are not read under one hold.
        val greetings =
            try {
                dataLocker.lock()
                logDebug(dataLocker, "DataLocker, before block", "DataStore")
                val result = greetingsRepository.get()
                logDebug(dataLocker, "DataLocker, after block", "DataStore")
                result
            } finally {
                logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
            }

        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        val citizenshipCheck =
            try {
                dataLocker.lock()
                logDebug(dataLocker, "DataLocker, before block", "DataStore")
                val result = citizenshipCheckRepository.get()
                logDebug(dataLocker, "DataLocker, after block", "DataStore")
                result
            } finally {
                logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
            }

        // For example, greetings with price 500 and no check gives SuccessWithoutCountry(500).
        // Greetings with price 500 and a check gives Success(selectedCountry, 500). No greetings
        // gives Empty in either case.
        return when {
            greetings != null && citizenshipCheck == null -> State.SuccessWithoutCountry(greetings.price)
            greetings != null && citizenshipCheck != null -> State.Success(
                country = citizenshipCheck.selectedCountry,
                price = greetings.price,
            )
            else -> State.Empty
        }
    }
}
