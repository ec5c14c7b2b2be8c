/*
 * Observes the reducer's state through the lifecycle owner and copies loaded ratings and the
 * continue flag into the view.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.interactors.DalteLioReducer
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

class DalteLioPresenter(
    lifecycleOwner: LifecycleOwner,
    reducer: DalteLioReducer,
    private val view: DalteLioView
) : ReducerObserver<DalteLioReducer.DalteLioState>(reducer, lifecycleOwner) {

    override fun onResultUpdated(
        result: DalteLioReducer.DalteLioState,
        updateReason: UpdateReason2
    ) {
        // EmptyState makes no view calls, so the view keeps whatever it last showed. The update
        // reason is not used.
        if (result is DalteLioReducer.DalteLioState.LoadedScores) {
            view.setPoliteness(result.politeness)
            view.setPunctuality(result.punctuality)
            view.setAdequacy(result.adequacy)
            view.setContinueEnabled(result.isNextStepPossible)
        }
    }
}
