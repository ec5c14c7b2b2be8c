package com.zalmefen.ixsaRaImpl.presentation

import androidx.lifecycle.LifecycleOwner
import app.resources.ResourceProvider
import com.zalmefen.ixsaRaImpl.interactor.IxsaRaReducer
import com.zalmefen.ixsaRaImpl.interactor.IxsaRaReducer.State
import com.zalmefen.presentation.updater.UpdateReason2
import executors.formatExecutorsCount
import presentation.observer.ReducerObserver
import res.Plurals
import res.Strings

/**
 * Draws the root wizard's stored state in its frame, as the legacy frame's presenter draws its own:
 * the loader, the title, the step's progress, the back move, the executors count and the onboarding.
 */
class IxsaRaPresenter(
    private val view: IxsaRaLayout,
    private val resourcesManager: ResourceProvider,
    reducer: IxsaRaReducer,
    lifecycleOwner: LifecycleOwner
) : ReducerObserver<State>(reducer, lifecycleOwner) {

    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) {
        view.setProgressShown(isProgress)
        view.setMainButtonEnabled(!isProgress)
    }

    override fun onResultUpdated(result: State, updateReason: UpdateReason2) {
        if (result is State.Value) {
            view.updateToolbarTitle(result.title)
            view.setProgress(result.progress.toInt())
            // The back move stays off on the first edit step, as in the legacy frame.
            view.setHasPreviousStep(result.canMoveBack && !result.isFirstEditStep)
            view.setSubtitle(formatExecutorsCount(result.executorsCount, Strings.executorsCountTemplate, Plurals.executors, resourcesManager))
            if (result.hasPhoneError) view.notifyPhoneStep()
            view.setOnboardingAvailable(result.isOnboardingAvailable)
        }
    }

    /** Held by the frame's graph: one presenter a frame over the graph's reducer. */
    class Factory(private val reducer: IxsaRaReducer, private val resourcesManager: ResourceProvider) {
        fun <V> get(view: V): IxsaRaPresenter where V : IxsaRaLayout, V : LifecycleOwner =
            IxsaRaPresenter(view, resourcesManager, reducer, view)
    }
}
