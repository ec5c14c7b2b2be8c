/*
 * Turns repository card data into a screen state: reduceState reads the repository while the data
 * locker is held, then maps each card to a LoadedCard. A null read gives EmptyState, while any
 * non-null result, even one with no cards, gives LoadedState.
 */
package com.zalmefen.addOfferImpl.pages.executorCards.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.types.BankCardSystem
import com.zalmefen.utils.debugLog
import app.addoffer.pricing.SbrRepository

class ExecutorCardsReducer(
    private val dataLocker: DataLocker,
    private val executorCardsRepository: SbrRepository,
) : BaseReducer<ExecutorCardsReducer.ExecutorCardsState>() {

    override suspend fun reduceState(): ExecutorCardsState {
        debugLog(dataLocker, "DataLocker, before lock", "DataStore")
        val cards = try {
            dataLocker.lock()
            debugLog(dataLocker, "DataLocker, before block", "DataStore")
            // A null result returns EmptyState straight from inside the try, and the finally block
            // still unlocks before that value reaches the caller.
            val result = executorCardsRepository.get() ?: return ExecutorCardsState.EmptyState
            debugLog(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            debugLog(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            debugLog(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // Mapping runs after unlock, so only the read itself is held under the lock; cards keep
        // their repository order, so two cards in gives two LoadedCards out.
        return ExecutorCardsState.LoadedState(
            cards = cards.cardList.map { card ->
                ExecutorCardsState.LoadedState.LoadedCard(
                    cardSystem = card.cardSystem,
                    mask = card.mask,
                    id = card.id,
                )
            }
        )
    }

    sealed class ExecutorCardsState {

        data object EmptyState : ExecutorCardsState() {
            override fun toString(): String = "Empty"
        }

        data class LoadedState(val cards: List<LoadedCard>) : ExecutorCardsState() {
            /**
             * This toString labels the state as Success rather than LoadedState, and that label is
             * what logs will show.
             */
            override fun toString(): String = "Success(cards=$cards)"

            data class LoadedCard(
                val cardSystem: BankCardSystem,
                val mask: String,
                val id: Long,
            ) {
                override fun toString(): String = "Card(cardSystem=$cardSystem, mask=$mask, id=$id)"
            }
        }
    }
}
