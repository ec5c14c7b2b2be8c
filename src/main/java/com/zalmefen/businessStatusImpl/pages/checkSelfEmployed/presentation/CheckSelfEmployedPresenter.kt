/*
 * Observes a UnitReducer for the given lifecycle owner and forwards only its progress flag to a
 * CheckSelfEmployedView; the reducer's result is Unit, so no result handler is overridden.
 */
package com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.presentation

import androidx.lifecycle.LifecycleOwner
import presentation.observer.ReducerObserver
import updater.UnitReducer

/**
 * Shows the check's progress on the page.
 */
class CheckSelfEmployedPresenter(
    reducer: UnitReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: CheckSelfEmployedView,
) : ReducerObserver<Unit>(reducer, lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }
}
