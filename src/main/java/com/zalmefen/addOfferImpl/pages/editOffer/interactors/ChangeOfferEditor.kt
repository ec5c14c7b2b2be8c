/*
 * Applies a caller-supplied change to the offer editor entity through the repository's update
 * call, holding dataLocker's lock around it and logging a debug message at each step.
 */
package com.zalmefen.addOfferImpl.pages.editOffer.interactors

import app.addoffer.pricing.SbrRepositoryView
import app.offer.model.OfferEditorEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debug

class ChangeOfferEditor(
    private val offerEditorRepository: SbrRepositoryView,
    private val dataLocker: DataLocker,
) {
    suspend operator fun invoke(mutator: OfferEditorEntity.() -> Unit) {
        dataLocker.debug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.debug("DataLocker, before block", "DataStore")
            // The mutator runs with the entity passed in by update as its receiver.
            offerEditorRepository.update { mutator() }
            dataLocker.debug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.debug("DataLocker, before unlock", "DataStore")
            // This sits in finally, so it also runs when update throws.
            dataLocker.unlock()
            dataLocker.debug("DataLocker, after unlock", "DataStore")
        }
    }
}
