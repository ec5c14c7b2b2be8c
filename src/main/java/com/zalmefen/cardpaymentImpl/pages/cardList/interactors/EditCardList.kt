/*
 * Removes a card remotely through DeleteCard and, only on success, rewrites the locally stored
 * CardList while holding the DataLocker, then sets removedCardFlag to true. A failed remote delete
 * leaves local data untouched and returns its network error.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.interactors

import cards.CardList
import app.payment.cards.CardRepository
import com.zalmefen.data.container.Container
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.money.DeleteCard
import com.zalmefen.utils.logDebug
import errors2.NetworkError

class EditCardList(
    private val locker: DataLocker,
    private val repository: CardRepository,
    private val deleteCard: DeleteCard,
    private val removedCardFlag: Container<Boolean>
) {
    /**
     * The remote delete runs first and outside the lock, and the repository is touched only when
     * it reports Success.
     */
    suspend fun removeCard(uuid: String): Result = deleteCard.execute(uuid).let { deleteCardResult ->
        when (deleteCardResult) {
            is DeleteCard.DeleteCardResult.Success -> {
                logDebug(locker, "DataLocker, before lock", "DataStore")
                try {
                    locker.lock()
                    logDebug(locker, "DataLocker, before block", "DataStore")
                    // Throws NullPointerException if nothing is stored; finally still unlocks, the
                    // exception propagates and the flag is not set.
                    val currentCards = repository.get()!!
                    // Drops every card with this uuid, for example a, b, c minus b gives a, c; an
                    // unknown uuid saves the list unchanged.
                    val newCardList = currentCards.cards.filter { card -> card.uuid != uuid }
                    repository.save(CardList(newCardList))
                    logDebug(locker, "DataLocker, after block", "DataStore")
                } finally {
                    logDebug(locker, "DataLocker, before unlock", "DataStore")
                    locker.unlock()
                    logDebug(locker, "DataLocker, after unlock", "DataStore")
                }
                removedCardFlag.setValue(true)
                Result.Success
            }
            is DeleteCard.DeleteCardResult.Error -> Result.Error(
                networkError = deleteCardResult.networkError
            )
        }
    }

    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
