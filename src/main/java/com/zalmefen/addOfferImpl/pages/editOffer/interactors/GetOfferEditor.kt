/*
 * Loads the offer editor entity from the repository while holding the shared DataLocker, and logs
 * each step of locking, reading and unlocking under the DataStore tag.
 */
package com.zalmefen.addOfferImpl.pages.editOffer.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.offer.model.OfferEditorEntity
import app.addoffer.pricing.SbrRepositoryView

class GetOfferEditor(
    private val offerEditorRepository: SbrRepositoryView,
    private val dataLocker: DataLocker
) {
    suspend operator fun invoke(): OfferEditorEntity {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // A null from the repository throws NullPointerException here, and the finally block
            // still unlocks before the exception leaves invoke.
            val offerEditor = offerEditorRepository.get()!!
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            return offerEditor
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
