/*
 * Turns stored payment-methods data into a screen state. reduceState reads the repository while
 * holding the DataLocker and returns Empty when nothing is stored. Otherwise it copies the
 * entity's fields into a Success state, flattening each stored method into a PaymentMethod row.
 * The referral banner flag comes from an experiment reached through the app-wide AppComponent, not
 * an injected dependency.
 */
package com.zalmefen.rechargeImpl.pages.methods.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.experiments.domain.experiments.ReferralProgramAndroidExperiment
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import app.di2.AppComponent
import payment.methods.PaymentMethodsRepository

class PaymentMethodsReducer(
    private val dataLocker: DataLocker,
    private val repository: PaymentMethodsRepository
) : BaseReducer<PaymentMethodsReducer.PaymentMethodsState>() {

    /**
     * Only the repository read runs under the lock, so mapping and the experiment lookup happen
     * after it is released.
     */
    override suspend fun reduceState(): PaymentMethodsState {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        // The repository is read while holding the lock; it is released on every exit path.
        val paymentMethods = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // This early return still runs the finally block below, so a missing entity yields
            // Empty without leaving the locker held.
            val entity = repository.get() ?: return PaymentMethodsState.Empty
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            entity
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        val minAmount = paymentMethods.minAmount
        val isBottomVisible = paymentMethods.showMinAmountHint
        val amount = paymentMethods.amount
        val amountEnabled = paymentMethods.amountEnabled
        // The repository's order is kept, and an empty list still gives Success with no rows,
        // unlike a null entity, which gives Empty.
        val paymentMethodModels = paymentMethods.paymentMethods.map { model ->
            PaymentMethodsState.Success.PaymentMethod(
                name = model.title,
                description = model.description,
                imageUrl = model.imageUrl,
                paymentSystemCode = model.paymentSystemCode,
                paymentTypeCode = model.paymentTypeCode,
                // The server may leave a method's code out: read as 0, the unset code
                // (PaymentMethodChecker), as the mapping reads an absent type code as empty.
                paymentMethod = model.paymentMethod ?: 0
            )
        }
        val hasError = paymentMethods.hasAmountError
        val hasTariffsButton = paymentMethods.hasTariffsButton
        val hasDiscounts = paymentMethods.hasDiscounts
        val discountPercent = paymentMethods.discountPercent
        val experiment = AppComponent.factory().experimentsInteractor
            .getExperiment(ReferralProgramAndroidExperiment::class)
        // The arguments are positional, so their order must match the Success constructor;
        // swapping two Boolean or two Int values would still compile.
        return PaymentMethodsState.Success(
            minAmount,
            isBottomVisible,
            amount,
            amountEnabled,
            paymentMethodModels,
            hasError,
            hasTariffsButton,
            hasDiscounts,
            discountPercent,
            experiment.isEnabled(false)
        )
    }

    /**
     * Empty means the repository returned nothing, and Success carries everything the screen
     * renders.
     */
    sealed class PaymentMethodsState {

        data object Empty : PaymentMethodsState()

        /**
         * amount is nullable while minAmount is not, so a state may have no preset amount but
         * always has a minimum.
         */
        data class Success(
            val minAmount: Int,
            val showMinAmountHint: Boolean,
            val amount: Int?,
            val amountEnabled: Boolean,
            val paymentMethods: List<PaymentMethod>,
            val hasAmountError: Boolean,
            val hasTariffsButton: Boolean,
            val hasDiscounts: Boolean,
            val discountPercent: Int,
            val hasReferralBanner: Boolean
        ) : PaymentMethodsState() {

            data class PaymentMethod(
                val name: String,
                val description: String,
                val imageUrl: String,
                val paymentSystemCode: Int,
                val paymentTypeCode: String,
                val paymentMethod: Int
            )
        }

    }
}
