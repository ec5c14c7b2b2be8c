/*
 * Observes the reducer's state for the lifecycle owner and passes only the progress flag to the
 * view. The state value and the update reason are not used.
 */
package com.zalmefen.pelvaLioImpl.completed.main.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.pelvaLioImpl.completed.main.interactors.EvlaViaReducer
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

class EvlaViaPresenter(
    lifecycleOwner: LifecycleOwner,
    reducer: EvlaViaReducer,
    private val view: ProgressView
) : ReducerObserver<EvlaViaReducer.CompletedState>(
    reducer = reducer,
    lifecycleOwner = lifecycleOwner
) {
    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) {
        view.setProgressVisible(isVisible = isProgress)
    }
}
