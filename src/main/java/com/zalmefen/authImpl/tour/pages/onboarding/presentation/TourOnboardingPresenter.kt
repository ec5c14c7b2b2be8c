/*
 * Observes the onboarding reducer for the lifetime of a lifecycle owner and forwards its state to
 * the view.
 */
package com.zalmefen.authImpl.tour.pages.onboarding.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.authImpl.tour.pages.onboarding.interactors.TourOnboardingReducer
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

class TourOnboardingPresenter(
    reducer: TourOnboardingReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: TourOnboardingView
) : ReducerObserver<TourOnboardingReducer.State>(reducer, lifecycleOwner) {

    override fun onResultUpdated(result: TourOnboardingReducer.State, updateReason: UpdateReason2) {
        // A Success state pushes visited pages and progress to the view, and Empty leaves the view
        // unchanged.
        when (result) {
            is TourOnboardingReducer.State.Success -> render(result)
            TourOnboardingReducer.State.Empty -> Unit
        }
    }

    private fun render(result: TourOnboardingReducer.State.Success) {
        view.showVisitedPages(result.visitedPages)
        view.setProgress(result.progress)
    }
}
