/*
 * Watches a TrialReducer's TrialState through ReducerObserver tied to a lifecycle owner. Its
 * first-result hook has an empty body, so the first state triggers no action here.
 */
package app.trial

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.trialImpl.interactors.TrialReducer
import presentation.observer.ReducerObserver

internal class TrialObserver(
    reducer: TrialReducer,
    lifecycleOwner: LifecycleOwner,
) : ReducerObserver<TrialReducer.TrialState>(
    reducer,
    lifecycleOwner){

    override fun onFirstResult(result: TrialReducer.TrialState, isFirstUpdate: Boolean) {
    }
}
