/*
 * Saves an uploaded card entity through the repository while the data locker is held, so the save
 * runs between a lock and an unlock, with debug log lines around each step.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.interactors

import app.payment.cards.UploadedCardEntity
import app.payment.cards.UploadedCardRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug

class SaveUploadedCard(
    private val dataLocker: DataLocker,
    private val repository: UploadedCardRepository
) {

    suspend operator fun invoke(entity: UploadedCardEntity) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // If save throws, the finally block still unlocks before the exception propagates.
            repository.save(entity)
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            // Runs on every exit from the try, including cancellation of this suspend call, so a
            // failed save does not leave the locker held.
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

}
