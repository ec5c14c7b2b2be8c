/*
 * Observes TormeBexReducer state through ReducerObserver, tied to the given lifecycle owner, and
 * copies each Loaded state onto the TormeBexView; updateReason is not used.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.interactors.TormeBexReducer
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

class TormeBexPresenter(
    lifecycleOwner: LifecycleOwner,
    reducer: TormeBexReducer,
    private val view: TormeBexView
) : ReducerObserver<TormeBexReducer.State>(reducer, lifecycleOwner) {

    override fun onResultUpdated(result: TormeBexReducer.State, updateReason: UpdateReason2) {
        // Any state other than Loaded leaves the view as it is.
        if (result is TormeBexReducer.State.Loaded) {
            view.setScoreIntentEnabled(result.isScoreEnabled)

            view.setPoliteness(result.politeness)
            view.setPunctuality(result.punctuality)
            view.setAdequacy(result.adequacy)

            // The toggle's value comes from isNextStepPossible, while its enabled flag was set
            // from isScoreEnabled above.
            view.setScoreIntent(result.isNextStepPossible)
        }
    }
}
