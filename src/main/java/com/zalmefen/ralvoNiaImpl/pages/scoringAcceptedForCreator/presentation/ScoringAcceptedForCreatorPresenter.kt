/*
 * Observes the scoring reducer for the lifecycle owner's lifetime and pushes its state into the
 * view. Only onFirstResult is overridden: for Success it sets the loading flag and shows the three
 * scores, and for Empty it only sets the loading flag.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.interactors.ScoringAcceptedForCreatorReducer
import presentation.observer.ReducerObserver

@Suppress("LeakingThis")
class ScoringAcceptedForCreatorPresenter(
    private val view: ScoringAcceptedForCreatorView,
    reducer: ScoringAcceptedForCreatorReducer,
    lifecycleOwner: LifecycleOwner
) : ReducerObserver<ScoringAcceptedForCreatorReducer.ScoringAcceptedState>(
    reducer,
    lifecycleOwner
) {

    override fun onFirstResult(
        result: ScoringAcceptedForCreatorReducer.ScoringAcceptedState,
        isFirstUpdate: Boolean
    ) {
        // The state is sealed and Success is the only case with data, so else covers Empty.
        when (result) {
            is ScoringAcceptedForCreatorReducer.ScoringAcceptedState.Success -> {
                view.setLoading(true)
                view.showQuality(result.qualityScore)
                view.showPoliteness(result.politenessScore)
                view.showPrice(result.priceScore)
            }
            else -> view.setLoading(false)
        }
    }
}
