/*
 * Decides what to report when the offer form opens by reading the add-offer context and then the
 * task-package price list, each under its own hold of the shared DataLocker. If either read yields
 * null, the result is Empty; otherwise Success carries the post-payment flag and whether the offer
 * is free.
 */
package com.zalmefen.addOfferImpl.pages.editOffer.interactors

import addoffer.cache.AddOfferContextRepository
import addoffer.cache.TaskPackagesPriceListRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class GetOfferFormOpenEventInfo(
    private val addOfferContextRepository: AddOfferContextRepository,
    private val taskPackagesPriceListRepository: TaskPackagesPriceListRepository,
    private val dataLocker: DataLocker
) {

    suspend fun execute(): FormOpenState {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val context = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // A missing value returns early; the lock is still released below
            val result = addOfferContextRepository.get() ?: return FormOpenState.Empty
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The first lock has already been released at this point, so the price list is read under
        // a second, separate hold of the lock.
        val priceList = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val result = taskPackagesPriceListRepository.get() ?: return FormOpenState.Empty
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        return FormOpenState.Success(
            isPostPayment = context.isPayForContact,
            isFree = priceList.findBid()?.offerPrice == 0 || priceList.paymentVariants.isEmpty()
        )
    }

    sealed class FormOpenState {

        data object Empty : FormOpenState()

        data class Success(
            val isPostPayment: Boolean,
            val isFree: Boolean
        ) : FormOpenState()

    }


}
