/*
 * Passes the reducer's progress state to the view. While work is in progress the animation shows
 * and the retry button hides, and the reverse happens when it ends.
 */
package com.zalmefen.dalbeDexImpl.pages.reject.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.dalbeDexImpl.pages.reject.interactor.RejectReducer
import presentation.observer.ReducerObserver

internal class RejectPresenter(
    reducer: RejectReducer,
    lifecycleOwner: LifecycleOwner,
    private val rejectView: RejectView
) : ReducerObserver<Unit>(reducer, lifecycleOwner) {

    /**
     * The Unit result carries nothing to show.
     */
    override fun onFirstResult(result: Unit, isFirstUpdate: Boolean) {}

    override fun onProgressChanged(isProgress: Boolean) {
        rejectView.setProgressVisible(isProgress)
        rejectView.setButtonVisible(!isProgress)
    }
}
