/*
 * Observes a NoOpReducer with Unit state for the given lifecycle owner and passes each progress
 * change on to the DalbeDexView.
 */
package com.zalmefen.dalbeDexImpl.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.dalbeDexImpl.interactor.NoOpReducer
import presentation.observer.ReducerObserver

internal class DalbeDexPresenter(
    reducer: NoOpReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: DalbeDexView
) : ReducerObserver<Unit>(reducer, lifecycleOwner) {

    /**
     * This is the class's only override, so progress is the only reducer signal this presenter
     * hands to the view.
     */
    override fun onProgressChanged(isProgress: Boolean) = with(view) {
        showProgress(isProgress)
    }
}
