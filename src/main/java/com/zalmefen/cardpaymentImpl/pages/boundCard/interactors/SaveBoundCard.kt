/*
 * Saves a bound card through the repository between DataLocker lock and unlock calls. Each step is
 * logged under the DataStore tag.
 */
package com.zalmefen.cardpaymentImpl.pages.boundCard.interactors

import app.payment.card.BoundCardEntity
import app.payment.card.BoundCardRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debug

class SaveBoundCard(
    private val locker: DataLocker,
    private val repository: BoundCardRepository
) {
    suspend operator fun invoke(card: BoundCardEntity) {
        locker.debug("DataLocker, before lock", "DataStore")
        // unlock is in finally, so it still runs when save throws. The exception then passes to
        // the caller after the unlock logs.
        try {
            locker.lock()
            locker.debug("DataLocker, before block", "DataStore")
            repository.save(card)
            locker.debug("DataLocker, after block", "DataStore")
        } finally {
            locker.debug("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.debug("DataLocker, after unlock", "DataStore")
        }
    }
}
