/*
 * Watches FinishingByCreatorReducer state for the given lifecycle owner through ReducerObserver.
 * It passes each progress change on to the view, which sets the visibility of the progress
 * indicator and the buttons.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.FinishingByCreatorReducer
import presentation.observer.ReducerObserver

class FinishingByCreatorPresenter(
    reducer: FinishingByCreatorReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: FinishingByCreatorView
) : ReducerObserver<FinishingByCreatorReducer.State>(reducer, lifecycleOwner) {
    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
        view.setButtonsVisible(isProgress)
    }
}
