/*
 * Observes the crop reducer's state through ReducerObserver, tied to the given lifecycle owner,
 * and drives the view from the reducer's progress flag.
 */
package com.zalmefen.circleCropImpl.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.circleCropImpl.interactors.CircleCropReducer
import com.zalmefen.presentation.updater.UpdateReason
import presentation.observer.ReducerObserver

class CircleCropPresenter(
    reducer: CircleCropReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: CircleCropView
) : ReducerObserver<CircleCropReducer.State>(reducer, lifecycleOwner) {

    /**
     * The view is shown only while progress is true and hidden otherwise.
     */
    override fun onProgressChanged(isProgress: Boolean) {
        view.setVisible(isVisible = isProgress)
    }
}
