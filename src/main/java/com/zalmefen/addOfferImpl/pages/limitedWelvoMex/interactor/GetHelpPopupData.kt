/*
 * Builds the data for a popup from two stored sources while holding the DataLocker lock. It reads
 * the saved offer selection and the base package from the price list, then picks the package
 * variant whose offer count equals the selected count. It returns that count with the variant's
 * price before discount and its discount.
 */
package com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor

import addOffer.data.LimitedWelvoMexRepository
import addoffer.cache.TaskPackagesPriceListRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class GetHelpPopupData(
    private val dataLocker: DataLocker,
    private val welvoMexRepository: LimitedWelvoMexRepository,
    private val taskPackagesPriceListRepository: TaskPackagesPriceListRepository,
) {
    data class Result(
        val selectedOffersCount: Int,
        val priceBeforeDiscount: Int,
        val discount: Int,
    )

    suspend operator fun invoke(): Result {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        /**
         * Both reads run while the lock is held, and the finally block releases it whether they
         * succeed or throw.
         */
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val welvoMex = welvoMexRepository.get()!!
            val optionsItem = taskPackagesPriceListRepository.get()!!.findBasePackage()!!
            // For example, a selection of 5 against variants with 1, 3 and 10 offers finds no
            // match, and first then throws NoSuchElementException.
            val variant = optionsItem.packages.first {
                it.offersCount == welvoMex.selectedOffersCount
            }

            return Result(
                selectedOffersCount = welvoMex.selectedOffersCount!!,
                priceBeforeDiscount = variant.priceBeforeDiscount,
                discount = variant.discount
            )
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
