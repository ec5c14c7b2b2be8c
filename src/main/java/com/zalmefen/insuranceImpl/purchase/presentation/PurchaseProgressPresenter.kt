/*
 * Observes the PurchaseReducer under the given lifecycle owner and passes each progress change
 * straight to PurchaseView, which shows or hides its progress indicator accordingly.
 */
package com.zalmefen.insuranceImpl.purchase.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.insuranceImpl.purchase.interactor.PurchaseReducer
import presentation.observer.ReducerObserver

class PurchaseProgressPresenter(
    reducer: PurchaseReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: PurchaseView
) : ReducerObserver<PurchaseReducer.InitialState>(reducer = reducer, lifecycleOwner = lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isVisible = isProgress)
    }
}
