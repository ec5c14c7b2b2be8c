/*
 * Observes a UnitReducer's Unit state under the given lifecycle owner, adding no members of its
 * own.
 */
package camera.capture

import androidx.lifecycle.LifecycleOwner
import presentation.observer.ReducerObserver
import updater.UnitReducer

class CameraStateHolder(
    reducer: UnitReducer,
    lifecycleOwner: LifecycleOwner
) : ReducerObserver<Unit>(
    reducer,
    lifecycleOwner
)
