/*
 * Reads the stored CardList while holding a DataLocker, the same lock-then-unlock pattern the
 * writers in EditCardList and InitCardList use.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.interactors

import cards.CardList
import app.payment.cards.CardRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug

class GetCardList(private val locker: DataLocker, private val repository: CardRepository) {
    suspend operator fun invoke(): CardList {
        logDebug(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            logDebug(locker, "DataLocker, before block", "DataStore")
            // Throws NullPointerException when the repository holds no list; finally still unlocks
            // before the exception leaves.
            val cardList = repository.get()!!
            logDebug(locker, "DataLocker, after block", "DataStore")
            return cardList
        } finally {
            logDebug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            logDebug(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
