/*
 * Watches BoundCardPaymentReducer state while the given LifecycleOwner allows it and pushes that
 * state to BoundCardView. The progress flag shows or hides progress. A Value state sets the
 * toolbar title and enables submit when isSecureCodeValid is true.
 */
package com.zalmefen.cardpaymentImpl.pages.boundCard.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.cardpaymentImpl.pages.boundCard.interactors.BoundCardPaymentReducer
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

class BoundCardPaymentPresenter(
    reducer: BoundCardPaymentReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: BoundCardView
): ReducerObserver<BoundCardPaymentReducer.State>(reducer, lifecycleOwner) {

    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) {
        view.setProgressVisible(isProgress)
    }

    override fun onResultUpdated(result: BoundCardPaymentReducer.State, updateReason: UpdateReason2) {
        when(result) {
            is BoundCardPaymentReducer.State.Value -> {
                view.setTitle(result.toolbar)
                view.setSubmitValid(result.isSecureCodeValid)
            }
        }
    }
}
