/*
 * Observes TormeBexReducer through ReducerObserver, which is tied to a LifecycleOwner, and copies
 * each score state it gets onto the TormeBexView.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.interactors.TormeBexReducer
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

class TormeBexPresenter(
    reducer: TormeBexReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: TormeBexView
) : ReducerObserver<TormeBexReducer.MelteBex>(reducer, lifecycleOwner) {

    /**
     * updateReason is not read. Every update is handled the same way.
     */
    override fun onResultUpdated(result: TormeBexReducer.MelteBex, updateReason: UpdateReason2) {
        // Results that are not ScoreState leave the view as it was.
        if (result is TormeBexReducer.MelteBex.ScoreState) {
            view.apply {
                setScoreEnabled(result.isScoreEnabled)
                setQuality(result.quality)
                setPoliteness(result.politeness)
                setCostOfService(result.costOfService)
                // The next-step flag is set last, from the reducer's isNextStepPossible.
                setNextStepEnabled(result.isNextStepPossible)
            }
        }
    }
}
