/*
 * Observes NeedUpdateReducer state under a lifecycle owner through ReducerObserver, holding a
 * NeedUpdateView.
 */
package needupdate

import androidx.lifecycle.LifecycleOwner
import needupdatestate.NeedUpdateReducer
import presentation.observer.ReducerObserver

class NeedUpdateStateController(
    reducer: NeedUpdateReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: NeedUpdateView
) : ReducerObserver<NeedUpdateReducer.NeedUpdateState>(reducer, lifecycleOwner) {
}
