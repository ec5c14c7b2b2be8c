/*
 * Relays a reducer's progress flag to a ThreeDsView and ignores its Unit result; the reducer and
 * lifecycle owner go straight to ReducerObserver.
 */
package com.zalmefen.trialImpl.pages.threeDs.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.trialImpl.pages.threeDs.interactors.ThreeDsReducer2
import presentation.observer.ReducerObserver

internal class ThreeDsPresenter(
    reducer: ThreeDsReducer2,
    lifecycleOwner: LifecycleOwner,
    private val view: ThreeDsView,
) : ReducerObserver<Unit>(reducer, lifecycleOwner) {

    /**
     * With a Unit result there is nothing to render.
     */
    override fun onFirstResult(result: Unit, isFirstUpdate: Boolean) {
        // Do nothing
    }

    override fun onProgressChanged(isProgress: Boolean) {
        view.showProgress(isVisible = isProgress)
    }
}
