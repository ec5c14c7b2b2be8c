/*
 * Seeds the repository from InitInfo. Each card in initInfo.cards is copied field by field into a
 * CardList.Card, and the whole list is saved while the DataLocker is held, with finally releasing
 * it even on exceptions.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.interactors

import cards.CardList
import app.payment.cards.CardRepository
import com.zalmefen.cardpaymentImpl.pages.cardList.data.InitInfo
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug

class InitCardList(
    private val locker: DataLocker,
    private val repository: CardRepository,
    private val initInfo: InitInfo
) {
    suspend operator fun invoke() {
        logDebug(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            logDebug(locker, "DataLocker, before block", "DataStore")
            // This replaces the stored list rather than merging it. Empty cards saves an empty
            // list.
            val cards = initInfo.cards.map { bankCard ->
                CardList.Card(
                    uuid = bankCard.uuid,
                    cardSystem = bankCard.cardSystem,
                    numberTail = bankCard.numberTail,
                    isSecureCodeNecessary = bankCard.isSecureCodeNecessary
                )
            }
            // map keeps the order of initInfo.cards, and duplicate uuids are saved as they come,
            // so EditCardList's filter would later remove them together.
            repository.save(CardList(cards))
            logDebug(locker, "DataLocker, after block", "DataStore")
        } finally {
            logDebug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            logDebug(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
