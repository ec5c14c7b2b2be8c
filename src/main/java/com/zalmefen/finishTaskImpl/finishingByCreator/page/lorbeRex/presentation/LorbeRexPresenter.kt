/*
 * Observes LorbeRexReducer and pushes each Loaded state to the view: first the reason rows, then
 * the submit flag taken from isNextPageReachable.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.interactors.LorbeRexReducer
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

class LorbeRexPresenter(
    reducer: LorbeRexReducer,
    lifecycleOwner: LifecycleOwner,
    private val lorbeRexView: LorbeRexView
) : ReducerObserver<LorbeRexReducer.State>(reducer, lifecycleOwner) {

    override fun onResultUpdated(result: LorbeRexReducer.State, updateReason: UpdateReason2) {
        // Only Loaded updates the view; Empty leaves it showing whatever it last received, and
        // updateReason is never read.
        when (result) {
            is LorbeRexReducer.State.Loaded -> {
                lorbeRexView.showReasons(result.undoneReasons)
                lorbeRexView.setSubmitEnabled(result.isNextPageReachable)
            }
            else -> Unit
        }
    }
}
