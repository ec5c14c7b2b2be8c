/*
 * Builds the card-list screen state from three sources: the toolbar title in the init info, the
 * cached card list, and a one-shot flag that a card was removed. reduceState reads and clears the
 * flag first. It then loads the list from the repository while holding the DataLocker, and maps
 * each card down to its system, number tail and uuid.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.interactors

import app.cardinit.CardPaymentInitInfo
import com.zalmefen.data.container.Container
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.types.BankCardSystem
import com.zalmefen.utils.AppLogger
import app.payment.cards.CardRepository

class CardListReducer(
    private val initInfo: CardPaymentInitInfo,
    private val dataLocker: DataLocker,
    private val repository: CardRepository,
    private val removedCardFlag: Container<Boolean>
) : BaseReducer<CardListReducer.State>() {

    sealed class State {
        data class Value(
            val toolbar: String,
            val cards: List<BankCard>,
            val isRemovedCardMessageNecessary: Boolean
        ) : State()

        data class BankCard(
            val cardSystem: BankCardSystem,
            val numberTail: String,
            val uuid: String
        )
    }

    override suspend fun reduceState(): State {
        // The flag is read before the reset below, so this call still shows the removed-card
        // message. A later call sees false unless the flag is set again.
        val isRemovedCardMessageNecessary = removedCardFlag.getValue()

        // Флаг сбрасывается сразу после чтения
        removedCardFlag.setValue(false)

        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val cardList = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // If repository.get() returns null, !! throws a NullPointerException. The finally
            // block still unlocks, and the exception then leaves reduceState.
            val result = repository.get()!!
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        return State.Value(
            toolbar = initInfo.toolbar,
            cards = cardList.cards.map {
                State.BankCard(it.cardSystem, it.numberTail, it.uuid)
            },
            isRemovedCardMessageNecessary = isRemovedCardMessageNecessary
        )
    }
}
