/*
 * Watches FinishingReducer state through ReducerObserver, scoped to the given lifecycle owner, and
 * passes the reducer's progress flag to both of FinishingView's display calls.
 */
package com.zalmefen.finishTaskImpl.selroLio.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.finishTaskImpl.selroLio.interactor.FinishingReducer
import presentation.observer.ReducerObserver

class FinishingProgressPresenter(
    lifecycleOwner: LifecycleOwner,
    reducer: FinishingReducer,
    private val view: FinishingView
): ReducerObserver<FinishingReducer.FinishingState>(reducer, lifecycleOwner) {
    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
        view.setButtonsEnabled(isProgress)
    }
}
