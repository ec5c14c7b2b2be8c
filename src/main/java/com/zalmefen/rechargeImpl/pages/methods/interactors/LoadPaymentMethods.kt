/*
 * Builds the state for the payment method screen. It loads payment methods, then the payment
 * config, then user discounts, one after another. It derives the amount and the display flags from
 * the recharge request, then saves a single PaymentMethodsEntity to the repository while holding
 * the data locker. If either of the first two loads fails, the method returns Result.Error at once
 * and saves nothing. A failed discount load only means no discount is shown.
 */
package com.zalmefen.rechargeImpl.pages.methods.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.featuring.FeatureType
import com.zalmefen.network.interactors.money.GetPaymentMethods
import com.zalmefen.network.interactors.zendaLix.GetUserDiscounts
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.utils.AppLogger
import app.entity.UserDiscountsEntity
import errors2.NetworkError
import featuring.FeaturingManager
import kotlin.math.max
import app.data.results.PaymentConfigLoader
import payment.methods.PaymentMethodsEntity
import payment.methods.PaymentMethodsRepository

/**
 * Loads payment methods, payment config and user discounts and stores the result in the shared repository
 *
 * @param request describe some tasks, in particular how much to add
 * */
class LoadPaymentMethods(
    private val getPaymentMethods: GetPaymentMethods,
    private val paymentConfigLoader: PaymentConfigLoader,
    private val dataLocker: DataLocker,
    private val repository: PaymentMethodsRepository,
    private val request: RechargeAccountRequest,
    private val featuringManager: FeaturingManager,
    private val getUserDiscounts: GetUserDiscounts
) {

    /**
     * Success is returned once the entity is saved; Error carries the network error of whichever
     * of the first two loads failed.
     */
    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(): Result {
        val paymentMethods = when(val result = getPaymentMethods.execute(null)){
            is GetPaymentMethods.Result.Success -> result.paymentMethods
            is GetPaymentMethods.Result.Error -> return Result.Error(networkError = result.networkError)
        }

        // Starts from the config's minimalRechargeAmount. A positive minAmount in a Recharge
        // request replaces it, so a config value of 100 with a request value of 50 gives 50.
        var minAmount: Int
        when(val result = paymentConfigLoader.load()){
            is PaymentConfigLoader.PaymentConfigResult.Error -> return Result.Error(networkError = result.networkError)
            is PaymentConfigLoader.PaymentConfigResult.Success -> minAmount = result.paymentConfig.minimalRechargeAmount
        }

        // минимальную сумму можно переопределить, если она задана в запросе
        if (request is RechargeAccountRequest.Recharge && request.minAmount > 0){
            minAmount = request.minAmount
        }

        // ForPackage keeps its fixed amount and shows no hint. Recharge and ForBid raise
        // initialAmount to at least minAmount, so an initial 30 with a minimum of 100 gives 100
        // and shows the hint.
        val (showMinAmountHint, amount) = when (request) {
            is RechargeAccountRequest.ForPackage -> {
                false to request.amount
            }
            is RechargeAccountRequest.Recharge -> {
                val amount: Int = max(request.initialAmount, minAmount)
                true to amount
            }
            is RechargeAccountRequest.ForBid -> {
                val amount: Int = max(request.initialAmount, minAmount)
                true to amount
            }
        }

        // True only for Recharge requests whose actionOrigin is BALANCE or BURGER_MENU; every
        // other request gets no tariffs button.
        val showHintTariffs: Boolean = if (
            request is RechargeAccountRequest.Recharge &&
            (request.actionOrigin == RechargeAccountRequest.ActionOrigin.BALANCE ||
                    request.actionOrigin == RechargeAccountRequest.ActionOrigin.BURGER_MENU)
        ) {
            true
        } else {
            false
        }

        // This feature flag is passed straight to getUserDiscounts as its only argument.
        val isFirstOfferAlwaysEnabled = featuringManager.isEnabled(FeatureType.FIRST_OFFER_PACK_DISCOUNT_ENABLED)

        // A discount load error becomes null instead of ending execute, so the screen state is
        // still saved, just without a discount.
        val userDiscounts: UserDiscountsEntity? =
            when (val userDiscountsResult = getUserDiscounts.execute(isFirstOfferAlwaysEnabled)) {
                is GetUserDiscounts.UserDiscountsResult.Success -> userDiscountsResult.entity
                is GetUserDiscounts.UserDiscountsResult.Error -> null
            }

        // hasDiscounts is true only when a discount object is present; a missing percent is saved
        // as 0.
        val hasFirstOfferDiscount: Boolean = userDiscounts?.discount != null
        val firstOfferDiscountPercent: Int? = userDiscounts?.discount?.percent

        dataLocker.apply {
            AppLogger.debug(this, "DataLocker, before lock", "DataStore")
            // unlock sits in finally, so the locker is released even when repository.save throws.
            try {
                lock()
                AppLogger.debug(this, "DataLocker, before block", "DataStore")
                // amountEnabled is false for ForPackage because its amount is fixed, and
                // hasAmountError always starts out false here.
                repository.save(
                    PaymentMethodsEntity(
                        minAmount = minAmount,
                        showMinAmountHint = showMinAmountHint,
                        amount = amount,
                        amountEnabled = request !is RechargeAccountRequest.ForPackage,
                        paymentMethods = paymentMethods,
                        hasTariffsButton = showHintTariffs,
                        hasAmountError = false,
                        // Данные о первой скидке
                        hasDiscounts = hasFirstOfferDiscount,
                        discountPercent = firstOfferDiscountPercent ?: 0
                    )
                )
                AppLogger.debug(this, "DataLocker, after block", "DataStore")
            } finally {
                AppLogger.debug(this, "DataLocker, before unlock", "DataStore")
                unlock()
                AppLogger.debug(this, "DataLocker, after unlock", "DataStore")
            }
        }

        // Reached only after the save block has finished without throwing.
        return Result.Success
    }
}
