/*
 * Observes the reducer's State for the given lifecycle owner and renders it on the view. A Success
 * state shows the page and pushes its three scores. Any other state hides the page.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.interactors.ScoringAcceptedForExecutorReducer
import presentation.observer.ReducerObserver

class ScoringAcceptedForExecutorPresenter(
    private val view: ScoringAcceptedForExecutorView,
    reducer: ScoringAcceptedForExecutorReducer,
    lifecycleOwner: LifecycleOwner
) : ReducerObserver<ScoringAcceptedForExecutorReducer.State>(reducer, lifecycleOwner) {

    /**
     * isFirstUpdate is not read, so every result is rendered the same way.
     */
    override fun onFirstResult(result: ScoringAcceptedForExecutorReducer.State, isFirstUpdate: Boolean) {
        if (result is ScoringAcceptedForExecutorReducer.State.Success) {
            view.setVisible(true)
            view.setPoliteness(result.politenessScore)
            view.setPunctuality(result.punctualityScore)
            view.setAdequacy(result.adequacyScore)
        } else {
            view.setVisible(false)
        }
    }
}
