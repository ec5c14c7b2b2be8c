/*
 * Observes PaymentMethodsReducer for the given lifecycle owner and turns each PaymentMethodsState
 * it reports into calls on PaymentMethodsView. An Empty state only changes loader visibility. A
 * Success state sets the hint, amount, error flag, method list, Google Pay icon, tariffs-related
 * visibility, title and referral banner in one pass. Progress flags arrive separately through
 * onStateUpdated and control only the submit element.
 */
package com.zalmefen.rechargeImpl.pages.methods.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.rechargeImpl.pages.methods.interactors.PaymentMethodsReducer
import com.zalmefen.rechargeImpl.pages.methods.interactors.PaymentMethodsReducer.PaymentMethodsState
import com.zalmefen.utils.exhaustive
import presentation.observer.ReducerObserver
import res.R
import app.resources.ResourceProvider

class ControllerCallbacks(
    lifecycleOwner: LifecycleOwner,
    reducer: PaymentMethodsReducer,
    private val view: PaymentMethodsView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<PaymentMethodsState>(reducer, lifecycleOwner) {

    override fun onResultUpdated(
        result: PaymentMethodsState,
        updateReason: UpdateReason2
    ) = when (result) {
        is PaymentMethodsState.Empty -> view.setLoaderVisible(false)
        is PaymentMethodsState.Success -> {
            view.setLoaderVisible(true)
            // The hint text is always formatted with minAmount; whether it shows is decided
            // separately by showMinAmountHint on the next line.
            view.setHint(resourcesManager.getString(R.string.payment_methods_min_amount, result.minAmount))
            view.setHintVisible(result.showMinAmountHint)
            view.setAmount(result.amount)
            view.setNumberEnabled(result.amountEnabled)
            view.setAmountError(result.hasAmountError)
            val methods = mutableListOf<PaymentMethodsView.PaymentMethodItem>()
            var googlePayIconUrl = ""
            var hasGooglePayIcon = false
            // Entries are handled in the order received. Every entry other than "googlepay" is
            // copied field by field into a PaymentMethodItem. If there are several "googlepay"
            // entries, the last one's URL is kept.
            result.paymentMethods.forEach { method ->
                when (method.paymentTypeCode) {
                    // Google Pay is not listed; its icon is shown separately
                    "googlepay" -> {
                        googlePayIconUrl = method.imageUrl
                        hasGooglePayIcon = true
                    }
                    else -> methods.add(PaymentMethodsView.PaymentMethodItem(
                        name = method.name,
                        description = method.description,
                        imageUrl = method.imageUrl,
                        paymentSystemCode = method.paymentSystemCode,
                        paymentTypeCode = method.paymentTypeCode,
                        paymentMethod = method.paymentMethod
                    ))
                }
            }

            // The filtered list is passed even when it is empty, so a state without listable
            // methods clears the list shown.
            view.showMethods(methods)
            // The icon is shown only if a "googlepay" entry was seen in this state; otherwise
            // hasGooglePayIcon stays false and the icon is hidden.
            view.setIconVisible(hasGooglePayIcon)
            view.showIcon(googlePayIconUrl)

            // The two flags share hasTariffsButton and split on hasDiscounts. With a tariffs
            // button and discounts, only the list shows; without discounts, only the progress
            // element shows; without the button, both are hidden.
            view.setProgressVisible(result.hasTariffsButton && !result.hasDiscounts)
            view.setListVisible(result.hasTariffsButton && result.hasDiscounts)
            // The title is re-formatted with discountPercent on every Success, whatever the
            // visibility flags above.
            view.setTitle(resourcesManager.getString(R.string.payment_methods_title, result.discountPercent))
            view.setInviteVisible(result.hasReferralBanner)

        }
    }.exhaustive

    override fun onStateUpdated(
        isProgress: Boolean,
        updateReason: UpdateReason2
    ) {
        // Submit visibility follows the progress flag directly and is independent of the result
        // state.
        view.setSubmitVisible(isProgress)
    }
}
