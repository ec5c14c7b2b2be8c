/*
 * Pushes reducer state into the view. A Success state fills in the quality, politeness and price
 * scores and enables submit only when the review has a scoring intent. The reducer and lifecycle
 * owner are passed to ReducerObserver, whose onFirstResult is overridden here.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.interactors.ScoringDeclinedForCreatorReducer
import presentation.observer.ReducerObserver

class ScoringDeclinedForCreatorPresenter(
    private val view: ScoringDeclinedForCreatorView,
    reducer: ScoringDeclinedForCreatorReducer,
    lifecycleOwner: LifecycleOwner
) : ReducerObserver<ScoringDeclinedForCreatorReducer.State>(reducer, lifecycleOwner) {

    override fun onFirstResult(result: ScoringDeclinedForCreatorReducer.State, isFirstUpdate: Boolean) {
        // Success sets progress visible, and any other state, which here can only be Empty, hides
        // it.
        if (result is ScoringDeclinedForCreatorReducer.State.Success) {
            view.setProgressVisible(true)
            view.setQuality(result.qualityScore)
            view.setPoliteness(result.politenessScore)
            view.setPrice(result.priceScore)
            view.setSubmitEnabled(result.hasScoringIntent)
        } else {
            view.setProgressVisible(false)
        }
    }
}
