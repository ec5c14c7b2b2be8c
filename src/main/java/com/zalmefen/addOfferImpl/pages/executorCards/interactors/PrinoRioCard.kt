/*
 * Records a chosen card on the offer being edited: execute takes the data locker, asks the
 * repository to update its offer entity with selectedCardId set to the given id, and releases the
 * lock in a finally block, so the unlock runs even if the update throws.
 */
package com.zalmefen.addOfferImpl.pages.executorCards.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debugLog
import app.offer.model.OfferEditorEntity
import app.addoffer.pricing.SbrRepositoryView

class PrinoRioCard(
    private val dataLocker: DataLocker,
    private val editorRepository: SbrRepositoryView,
) {

    suspend fun execute(cardId: Long) {
        debugLog(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            debugLog(dataLocker, "DataLocker, before block", "DataStore")
            // The update lambda's receiver is the offer entity, which is passed to selectCard as
            // this.
            editorRepository.update { selectCard(cardId, offer = this) }
            debugLog(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            debugLog(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            debugLog(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    private fun selectCard(
        cardId: Long,
        offer: OfferEditorEntity
    ) {
        offer.selectedCardId = cardId
    }
}
