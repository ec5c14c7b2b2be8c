/*
 * Resets the stored new-card record to a blank entity with no order, an empty number and no expiry
 * date. The save happens while holding the DataLocker, so it cannot interleave with EditNewCard's
 * locked load-change-save cycle.
 */
package com.zalmefen.cardpaymentImpl.pages.newCard.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import payment.CardRepository
import payment.NewCardEntity

class InitNewCard(
    private val locker: DataLocker,
    private val repository: CardRepository,
) {

    suspend operator fun invoke() {
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            repository.save(
                NewCardEntity(
                    orderId = null,
                    number = "",
                    expirationDateMonth = null,
                    expirationDateYear = null,
                )
            )
            AppLogger.debug(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            // Unlocking in finally releases the lock even if save throws, so later locked calls
            // are not blocked.
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
