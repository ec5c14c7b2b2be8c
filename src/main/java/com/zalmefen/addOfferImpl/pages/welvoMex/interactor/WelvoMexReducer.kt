/*
 * Builds the screen state for choosing a period of an unlimited package. While holding dataLocker,
 * it reads the price list, the offer context and the saved selection. From these it works out the
 * chosen period's totals and whether the package covers a category or a subcategory. A missing
 * price list, unlimited package set or offer context gives State.Empty. The lock is released in
 * finally on every path, including those early returns.
 */
package com.zalmefen.addOfferImpl.pages.welvoMex.interactor

import addoffer.cache.AddOfferContextRepository
import addoffer.cache.TaskPackagesPriceListRepository
import qualeRix.PeriodPriceLine
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import app.data.welvomex.AddOfferWelvoMexRepository

class WelvoMexReducer(
    private val taskPackagesPriceListRepository: TaskPackagesPriceListRepository,
    private val welvoMexRepository: AddOfferWelvoMexRepository,
    private val offerContextRepository: AddOfferContextRepository,
    private val dataLocker: DataLocker
) : BaseReducer<WelvoMexReducer.State>() {

    /**
     * Value carries everything the page shows, while Empty stands for any required data being
     * absent.
     */
    sealed class State {
        data class Value(
            val packagePurpose: PackagePurpose,
            val periodPriceList: List<PeriodPriceLine>,
            val selectedPeriodDays: Int?,
            val total: Total?,
            val isRecurrentSelected: Boolean,
            val isRecurrentAvailable: Boolean
        ) : State()

        data object Empty : State()
    }

    sealed class PackagePurpose {
        data class Category(val name: String) : PackagePurpose()
        data class Subcategory(val name: String) : PackagePurpose()
    }

    data class Total(
        val totalAfterDiscount: Int,
        val totalBeforeDiscount: Int,
        val discount: Int
    )

    override suspend fun reduceState(): State {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")

            val paymentOptions = taskPackagesPriceListRepository.get() ?: return State.Empty
            val unlimitedPackages = paymentOptions.findUnlimited() ?: return State.Empty
            val justNowEntity = offerContextRepository.get() ?: return State.Empty
            val selectedPackage = welvoMexRepository.get()
            // With no saved selection, no period is selected and the recurrent flag defaults to
            // false.
            val selectedPeriodDays = selectedPackage?.selectedPeriodDays
            val isRecurrentSelected = selectedPackage?.isRecurrentSelected ?: false

            val periodsData = unlimitedPackages.packages
            // If the saved days are null or match no period, selectedPeriod is null, so total is
            // null too.
            val selectedPeriod = periodsData.find { it.periodDays == selectedPeriodDays }
            // Discount is before minus after; for example, 1000 before and 800 after gives
            // Total(800, 1000, 200).
            val total = selectedPeriod?.run {
                Total(
                    priceAfterDiscount,
                    priceBeforeDiscount,
                    priceBeforeDiscount - priceAfterDiscount
                )
            }

            // A period without a subcategory means the package applies to the whole category
            val justNowPackagePurpose = if (unlimitedPackages.packages.any { it.subcategoryId == null }) {
                PackagePurpose.Category(justNowEntity.category.name)
            } else {
                PackagePurpose.Subcategory(justNowEntity.subcategory.name)
            }

            // periodPriceList is the full unfiltered package list, and isRecurrentAvailable comes
            // from the offer context rather than from the saved selection.
            return State.Value(
                justNowPackagePurpose,
                unlimitedPackages.packages,
                selectedPeriodDays,
                total,
                isRecurrentSelected,
                justNowEntity.isRecurrentAvailable
            )
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
