/*
 * Builds the payment options for a task from its package price list and the payment config, then
 * saves them under the shared data lock. The price list is requested first, and the config is
 * loaded only after that succeeds. Either failure returns its network error before anything is
 * saved. The bid variant appears only when the price list has a bid price, and pairs it with the
 * config's minimal recharge amount. The pay-for-contact variant comes from the post-payment tariff
 * and is passed separately from the variant list.
 */
package com.zalmefen.addOfferImpl.pages.editOffer.interactors

import qualeRix.PaymentOptions
import addoffer.cache.TaskPackagesPriceListRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.zendaLix.GetOfferPacksForTaskPriceList
import com.zalmefen.utils.AppLogger
import app.entity.PackagesPriceForTaskEntity
import errors2.NetworkError
import app.data.results.PaymentConfigLoader

class InitPaymentVariant(
    private val getOfferPacksForTaskPriceList: GetOfferPacksForTaskPriceList,
    private val dataLocker: DataLocker,
    private val taskPackagesPriceListRepository: TaskPackagesPriceListRepository,
    private val getPaymentConfig: PaymentConfigLoader,
    private val taskId: Long,
) {
    suspend operator fun invoke(): Result {
        when (val packagesResult = getOfferPacksForTaskPriceList.execute(taskId)) {
            is GetOfferPacksForTaskPriceList.Result.Error -> return Result.Error(packagesResult.networkError)
            is GetOfferPacksForTaskPriceList.Result.Success -> {
                val paymentConfig =
                    when (val config = getPaymentConfig.load()) {
                        is PaymentConfigLoader.PaymentConfigResult.Error -> return Result.Error(config.networkError)
                        is PaymentConfigLoader.PaymentConfigResult.Success -> config.paymentConfig
                    }

                val taskPackagesPriceList = packagesResult.entity

                // Nullable elements let a missing bid price be added as null and then dropped by
                // filterNotNull, so without a bid price the variant list is empty.
                val paymentVariantList = mutableListOf<PaymentOptions.PaymentVariant?>()
                paymentVariantList.add(taskPackagesPriceList.mapMinimumRecharge(paymentConfig.minimalRechargeAmount))

                // The second argument is the pay-for-contact variant and stays null when the
                // tariff has no contact price.
                val paymentOptions =
                    PaymentOptions(paymentVariantList.filterNotNull(), taskPackagesPriceList.mapPackage())

                // The price list is saved under the data lock, which is always released afterwards.
                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    taskPackagesPriceListRepository.save(paymentOptions)
                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
            }
        }

        // Only reached after the options were saved, since both error branches return early.
        return Result.Success
    }

    /**
     * Returns null when priceForBid is null, which removes the bid option from the saved list.
     */
    private fun PackagesPriceForTaskEntity.mapMinimumRecharge(
        minimumRechargeAmount: Int,
    ): PaymentOptions.PaymentVariant.Bid? = priceForBid?.let {
        PaymentOptions.PaymentVariant.Bid(it.toInt(), minimumRechargeAmount)
    }

    /**
     * Reads only the post-payment tariff's contact price and yields null when it is absent.
     */
    private fun PackagesPriceForTaskEntity.mapPackage(): PaymentOptions.PaymentVariant.PayForContact? =
        postPaymentTariff.priceForContact?.let {
            // The price is converted to Long first and then narrowed to Int.
            PaymentOptions.PaymentVariant.PayForContact(it.toLong().toInt())
        }

    /**
     * Carries the first network error met, from either the price list or the config request.
     */
    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
