/*
 * Shows the view's content while the reducer result has resultReceived false and hides it once it
 * is true, and forwards progress changes to the view.
 */
package com.zalmefen.tariffsImpl.pages.threeDS.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.tariffsImpl.pages.threeDS.interactor.ThreeDsReducer
import presentation.observer.ReducerObserver

internal class ThreeDsPresenter(
    private val view: ThreeDsView,
    reducer: ThreeDsReducer,
    lifecycleOwner: LifecycleOwner
) : ReducerObserver<ThreeDsReducer.Result>(reducer, lifecycleOwner) {

    override fun onFirstResult(result: ThreeDsReducer.Result, isFirstUpdate: Boolean) {
        view.setContentVisible(!result.resultReceived)
    }

    override fun onProgressChanged(isProgress: Boolean) {
        view.showProgress(isProgress)
    }
}
