package com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.presentation

import androidx.lifecycle.LifecycleOwner
import changecardstate.ChangeCardRepository
import presentation.observer.ReducerObserver

class ChangeCardForCreatorWebviewPresenter(
    reducer: ChangeCardRepository,
    lifecycleOwner: LifecycleOwner,
    private val view: ChangeCardForCreatorWebviewView
) : ReducerObserver<ChangeCardRepository.State>(reducer, lifecycleOwner) {

    /**
     * Only progress is forwarded, so the view shows or hides its indicator to match the repository
     * state.
     */
    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }
}
