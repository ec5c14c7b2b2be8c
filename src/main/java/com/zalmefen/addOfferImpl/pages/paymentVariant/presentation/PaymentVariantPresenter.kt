/*
 * Turns reducer output for the payment-variant screen into calls on PaymentVariantView. Results
 * arrive through ReducerObserver's onResultUpdated, and a separate boolean state arrives through
 * onStateUpdated, which drives only the progress indicator. Loading is switched on at start and
 * stays on until a PaymentVariantValueState arrives. Before reaching the view, prices are
 * formatted with PriceFormatter and wrapped in string resources.
 */
package com.zalmefen.addOfferImpl.pages.paymentVariant.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.addOfferImpl.R
import com.zalmefen.addOfferImpl.pages.paymentVariant.interactors.PaymentVariantReducer
import app.resources.ResourceProvider
import formatting.PriceFormatter
import presentation.observer.ReducerObserver
import com.zalmefen.presentation.updater.UpdateReason

class PaymentVariantPresenter(
    reducer: PaymentVariantReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: PaymentVariantView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<PaymentVariantReducer.PaymentVariantState>(reducer, lifecycleOwner) {

    /**
     * Loading is shown before any result has been delivered.
     */
    override fun onStart() {
        super.onStart()
        view.showLoading(true)
    }

    override fun onStateUpdated(state: Boolean, updateReason: UpdateReason) {
        view.showProgress(state)
    }

    override fun onResultUpdated(result: PaymentVariantReducer.PaymentVariantState, updateReason: UpdateReason) =
        when (result) {
            PaymentVariantReducer.PaymentVariantState.PaymentVariantEmptyState -> {
                view.showLoading(true)
            }

            is PaymentVariantReducer.PaymentVariantState.PaymentVariantValueState -> {
                view.showLoading(false)
                // Each optional row gets its visibility first, and its text is set only for a
                // non-null value, so a null value hides the row without clearing the old text.
                view.setPriceVisible(result.bidPrice != null)
                result.bidPrice?.let {
                    view.showPrice(
                        resourcesManager.getString(
                            R.string.payment_variant_bid_price,
                            PriceFormatter.formatPrice(it, resourcesManager)
                        )
                    )
                }
                // Unlike the price rows, a null minimum refill still calls showDescription,
                // passing an empty string.
                view.showDescription(result.bidMinimumRefill?.let {
                    resourcesManager.getString(R.string.payment_variant_min_refill, it)
                }.orEmpty())
                view.setNextButtonVisible(result.isTrialAvailable)
                // A null trialPeriodDays leaves whatever day count was shown before.
                result.trialPeriodDays?.let {
                    view.showTrialDays(it)
                }
                view.showTrialPriceVisible(result.unlimPackageMinPrice != null)
                result.unlimPackageMinPrice?.let {
                    view.showTrialPrice(
                        resourcesManager.getString(
                            R.string.payment_variant_unlim_package_price,
                            PriceFormatter.formatPrice(it, resourcesManager)
                        )
                    )
                }
                view.showDiscountVisible(result.limitedPackageMinPrice != null)
                result.limitedPackageMinPrice?.let {
                    view.showDiscount(
                        resourcesManager.getString(
                            R.string.payment_variant_limited_package_price,
                            PriceFormatter.formatPrice(it, resourcesManager)
                        )
                    )
                }
                // The preceding let may yield null, so this Unit gives the branch the Unit type
                // that the expression body needs.
                Unit
            }
        }
}
