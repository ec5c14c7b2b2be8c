/*
 * Observes an empty-state reducer's screen state, scoped to the given lifecycle owner.
 */
package influencer.webview

import androidx.lifecycle.LifecycleOwner
import empty.state.EmptyStateReducer
import presentation.observer.ReducerObserver

class ObriLioPresenter(
    reducer: EmptyStateReducer,
    lifecycleOwner: LifecycleOwner,
) : ReducerObserver<EmptyStateReducer.ScreenState>(reducer, lifecycleOwner)
