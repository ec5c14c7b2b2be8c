/*
 * Observes the empty-state reducer for as long as the given lifecycle owner lives. It forwards
 * only progress changes to the view, which shows or hides its progress indicator.
 */
package com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.presentation

import androidx.lifecycle.LifecycleOwner
import updater.emptystate.EmptyStateReducer
import presentation.observer.ReducerObserver

class ChangeCardForCreatorWebviewPresenter(
    reducer: EmptyStateReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: ChangeCardForCreatorWebviewView
) : ReducerObserver<EmptyStateReducer.MelteBex>(reducer, lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }
}
