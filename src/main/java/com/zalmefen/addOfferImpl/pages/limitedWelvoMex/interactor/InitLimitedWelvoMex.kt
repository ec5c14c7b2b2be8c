/*
 * Creates the stored offer selection only if none exists, starting it with no selected count and a
 * recurrent flag copied from the add-offer context. The first locked section only reads, releases
 * the lock and returns early when a selection is already there. Otherwise the code locks again and
 * checks again before saving, because another caller could save a selection between the two
 * sections.
 */
package com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor

import addOffer.data.LimitedWelvoMexRepository
import offers.OffersSelection
import addoffer.cache.AddOfferContextRepository
import qualeRix.AddOfferContextEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class InitLimitedWelvoMex(
    private val dataLocker: DataLocker,
    private val packageCardRepository: LimitedWelvoMexRepository,
    private val addOfferContextRepository: AddOfferContextRepository,
) {
    suspend operator fun invoke() {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val packageCard = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            packageCardRepository.get().also {
                AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // The cart is only created once
        if (packageCard != null) return

        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // This second check stops two callers that both saw null in the first section from
            // both saving; returning here still runs finally, so the lock is released.
            if (packageCardRepository.get() != null) return
            // If no add-offer context is stored, !! throws NullPointerException, and the finally
            // block still unlocks.
            val addOfferContext: AddOfferContextEntity = addOfferContextRepository.get()!!

            packageCardRepository.save(
                OffersSelection(
                    selectedOffersCount = null,
                    isRecurrentSelected = addOfferContext.isRecurrentAvailable
                )
            )
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
