/*
 * Subscribes to FinishTaskUncompletedReducer through ReducerObserver, tied to the given lifecycle
 * owner, and forwards each progress flag to FinishTaskUncompletedView.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.main.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.FinishTaskUncompletedReducer
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

class FinishTaskUncompletedPresenter(
    reducer: FinishTaskUncompletedReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: FinishTaskUncompletedView
) : ReducerObserver<FinishTaskUncompletedReducer.MelteBex>(
    reducer = reducer,
    lifecycleOwner = lifecycleOwner
) {

    /**
     * updateReason is ignored; every update, whatever caused it, only shows or hides progress.
     */
    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) {
        view.showProgress(isProgress)
    }
}
