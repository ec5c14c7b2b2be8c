/*
 * Mirrors the subscription reducer's progress flag onto a ProgressView, showing it while progress
 * is true and hiding it otherwise.
 */
package com.zalmefen.zaldeMexImpl.presentation

import androidx.lifecycle.LifecycleOwner
import presentation.observer.ReducerObserver
import subscription.reducer.SubscriptionReducer

class ProgressRenderer(
    reducer: SubscriptionReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: ProgressView
) : ReducerObserver<SubscriptionReducer.ViewState>(reducer, lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) {
        view.setVisible(isProgress)
    }

}
