/*
 * Writes a new description into the stored offer editor entity through the repository's update,
 * while holding the DataLocker lock. It uses the same lock, log and finally-unlock sequence as
 * EditDescriptionReducer.
 */
package com.zalmefen.addOfferImpl.pages.editDescription.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.offer.model.OfferEditorEntity
import app.addoffer.pricing.SbrRepositoryView

class UpdateDescription(
    private val offerEditorRepository: SbrRepositoryView,
    private val dataLocker: DataLocker,
) {

    suspend fun execute(newDescription: String) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Inside the update lambda, `this` is the entity, because applyDescription takes an
            // OfferEditorEntity. The change is therefore made on the instance the repository
            // provides.
            offerEditorRepository.update { applyDescription(newDescription, this) }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Mutates the entity in place and returns nothing.
     */
    private fun applyDescription(newDescription: String, entity: OfferEditorEntity) {
        entity.description = newDescription
    }
}
