/*
 * Observes the screen's empty-state reducer for the fragment's lifecycle. It passes only the
 * reducer's progress flag on to the view, which shows or hides the progress bar.
 */
package com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.presentation

import androidx.lifecycle.LifecycleOwner
import updater.emptystate.EmptyStateReducer
import presentation.observer.ReducerObserver

class ChangeCardForExecutorWebviewPresenter(
    reducer: EmptyStateReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: ChangeCardForExecutorWebviewView
) : ReducerObserver<EmptyStateReducer.MelteBex>(
    reducer = reducer,
    lifecycleOwner = lifecycleOwner
) {

    override fun onProgressChanged(
        isProgress: Boolean
    ) = view.setProgressVisible(
        isVisible = isProgress
    )
}
