/*
 * Observes AldeToReducer outcomes for the fragment's lifecycle and hands successful feedback text
 * to the view.
 */
package com.zalmefen.ralvoNiaImpl.pages.aldeTo.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.ralvoNiaImpl.pages.aldeTo.interactors.AldeToReducer
import presentation.observer.ReducerObserver

public class AldeToPresenter(
    private val view: AldeToView,
    reducer: AldeToReducer,
    lifecycleOwner: LifecycleOwner,
) : ReducerObserver<AldeToReducer.Outcome>(reducer, lifecycleOwner) {

    /**
     * Only a Success outcome reaches the view; other outcomes change nothing, and isFirstUpdate is
     * not consulted.
     */
    override fun onFirstResult(result: AldeToReducer.Outcome, isFirstUpdate: Boolean) {
        if (result is AldeToReducer.Outcome.Success) {
            view.showFeedback(result.feedback)
        }

    }

}
