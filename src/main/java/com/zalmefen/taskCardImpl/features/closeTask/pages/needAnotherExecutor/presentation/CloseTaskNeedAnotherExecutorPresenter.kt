/*
 * Observes the reducer and forwards the progress flag from each state update to the view, which is
 * all this page renders.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.needAnotherExecutor.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason2
import dranonix.EmptyStateReducer
import presentation.observer.ReducerObserver

class CloseTaskNeedAnotherExecutorPresenter(
    reducer: EmptyStateReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: CloseTaskNeedAnotherExecutorView
) : ReducerObserver<EmptyStateReducer.MelteBex>(reducer, lifecycleOwner) {

    /**
     * The update reason is ignored, so every update sets progress the same way.
     */
    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) {
        view.setProgressVisible(isProgress)
    }

}
