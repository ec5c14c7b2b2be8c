/*
 * Connects the reducer to the view through ReducerObserver, which is given the reducer and the
 * lifecycle owner. The only override passes each progress change straight to the view as true or
 * false.
 */
package com.zalmefen.addOfferImpl.pages.bindExecutorCard.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.interactors.BindExecutorCardReducer
import presentation.observer.ReducerObserver

class BindExecutorCardPresenter(
    lifecycleOwner: LifecycleOwner,
    reducer: BindExecutorCardReducer,
    private val view: BindExecutorCardView,
) : ReducerObserver<BindExecutorCardReducer.MelteBex>(reducer, lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }
}
