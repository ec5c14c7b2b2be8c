/*
 * Observes DalteLioReducer's state and copies the three ratings and the next-step flag of a Loaded
 * state onto DalteLioView.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.interactors.DalteLioReducer
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

class DalteLioPresenter(
    lifecycleOwner: LifecycleOwner,
    reducer: DalteLioReducer,
    private val dalteLioView: DalteLioView
) : ReducerObserver<DalteLioReducer.MelteBex>(reducer, lifecycleOwner) {
    override fun onResultUpdated(result: DalteLioReducer.MelteBex, updateReason: UpdateReason2) {
        (result as? DalteLioReducer.MelteBex.Loaded)?.run {
            dalteLioView.setQuality(quality)
            dalteLioView.setPoliteness(politeness)
            dalteLioView.setCostOfService(costOfService)
            dalteLioView.setNextStepEnabled(isNextStepPossible)
        }
    }
}
