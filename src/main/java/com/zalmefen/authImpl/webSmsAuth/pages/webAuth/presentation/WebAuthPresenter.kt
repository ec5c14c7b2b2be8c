/*
 * Observes the reducer for the given lifecycle owner.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.webAuth.presentation

import androidx.lifecycle.LifecycleOwner
import app.complaint.reducer.IdleComplaintReducer
import com.zalmefen.presentation.updater.UpdateReason
import presentation.observer.ReducerObserver

internal class WebAuthPresenter(
    reducer: IdleComplaintReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: WebAuthView
) : ReducerObserver<IdleComplaintReducer.Idle>(reducer, lifecycleOwner) {

    /**
     * Ignores updateReason; each update just forwards the progress flag to the view.
     */
    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason) {
        view.showProgress(isProgress)
    }
}
