/*
 * Renders ScoringDeclinedForExecutorReducer states onto the view through the ReducerObserver hook,
 * with observation bound to the given lifecycle owner. isFirstUpdate is not consulted, so every
 * call is handled the same way.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.interactors.ScoringDeclinedForExecutorReducer
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.interactors.ScoringDeclinedForExecutorReducer.State
import presentation.observer.ReducerObserver

class ScoringDeclinedForExecutorPresenter(
    private val view: ScoringDeclinedForExecutorView,
    reducer: ScoringDeclinedForExecutorReducer,
    lifecycleOwner: LifecycleOwner
) : ReducerObserver<State>(
    reducer = reducer,
    lifecycleOwner = lifecycleOwner
){
    override fun onFirstResult(result: State, isFirstUpdate: Boolean) {
        // A Success state sets all three scores and enables submit only when hasScoringIntent is
        // true. Any other state only calls setProgressVisible(false).
        when(result) {
            is State.Success -> with(view) {
                setProgressVisible(true)
                setPoliteness(result.politenessScore)
                setPunctuality(result.punctualityScore)
                setAdequacy(result.adequacyScore)
                setSubmitEnabled(result.hasScoringIntent)
            }
            else -> {
                view.setProgressVisible(false)
            }
        }
    }
}
