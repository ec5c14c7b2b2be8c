/*
 * Builds the payment-variant screen state from the cached price list: the bid price and minimum
 * refill, the cheapest unlimited and base packages, and the trial. The read runs under the
 * DataLocker, which the finally block releases whether the build returns or throws. A missing
 * price list yields PaymentVariantEmptyState rather than a value state full of nulls.
 */
package com.zalmefen.addOfferImpl.pages.paymentVariant.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.log
import addoffer.cache.TaskPackagesPriceListRepository

class PaymentVariantReducer(
    private val dataLocker: DataLocker,
    private val priceListRepository: TaskPackagesPriceListRepository
) : BaseReducer<PaymentVariantReducer.PaymentVariantState>() {

    override suspend fun reduceState(): PaymentVariantState {
        // The price list is read while the data store lock is held
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // The unlimited package is chosen by lowest price per day and the base package by
            // lowest price per bid, so per-day prices of 30 and 25 give 25. An empty or missing
            // package list leaves that minimum null.
            return priceListRepository.get()?.let { priceList ->
                val unlimitedPackage =
                    priceList.findUnlimited()?.packages?.minByOrNull { it.pricePerDayMinusDiscount }
                val limitedPackage =
                    priceList.findBasePackage()?.packages?.minByOrNull { it.pricePerBidMinusDiscount }

                // isTrialAvailable is true exactly when findTrial returns non-null, the same
                // lookup that fills trialPeriodDays.
                PaymentVariantState.PaymentVariantValueState(
                    bidPrice = priceList.findBid()?.offerPrice,
                    unlimPackageMinPrice = unlimitedPackage?.pricePerDayMinusDiscount,
                    limitedPackageMinPrice = limitedPackage?.pricePerBidMinusDiscount,
                    isTrialAvailable = priceList.findTrial() != null,
                    trialPeriodDays = priceList.findTrial()?.days,
                    bidMinimumRefill = priceList.findBid()?.balanceDeficit
                )
            } ?: PaymentVariantState.PaymentVariantEmptyState
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }

    sealed class PaymentVariantState {
        object PaymentVariantEmptyState : PaymentVariantState() {
            override fun equals(other: Any?): Boolean = this === other || other is PaymentVariantEmptyState

            /**
             * The constant hash is consistent with equals, which treats every
             * PaymentVariantEmptyState reference as equal.
             */
            override fun hashCode(): Int = 1070628500

            override fun toString(): String = "Empty"
        }

        data class PaymentVariantValueState(
            val bidPrice: Int?,
            val unlimPackageMinPrice: Int?,
            val limitedPackageMinPrice: Int?,
            val isTrialAvailable: Boolean,
            val trialPeriodDays: Int?,
            val bidMinimumRefill: Int?
        ) : PaymentVariantState() {
            override fun toString(): String =
                "Value(bidPrice=$bidPrice, unlimPackageMinPrice=$unlimPackageMinPrice, limitedPackageMinPrice=$limitedPackageMinPrice" +
                    ", isTrialAvailable=$isTrialAvailable, trialPeriodDays=$trialPeriodDays, bidMinimumRefill=$bidMinimumRefill)"
        }
    }
}
