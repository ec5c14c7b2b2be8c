/*
 * Observes CameraReducer state through ReducerObserver, bound to the given lifecycle owner, and
 * pushes a Success state's orientation to CameraView2.
 */
package com.zalmefen.cameraImpl.page.camera.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.cameraImpl.page.camera.interactors.CameraReducer
import com.zalmefen.presentation.updater.UpdateReason2
import kotlin.NoWhenBranchMatchedException
import presentation.observer.ReducerObserver

class CameraResultPresenter(
    reducer: CameraReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: CameraView2,
) : ReducerObserver<CameraReducer.State>(
    reducer, lifecycleOwner
) {

    override fun onResultUpdated(result: CameraReducer.State, updateReason: UpdateReason2) {
        when (result) {
            // The Empty state leaves the view unchanged, and neither branch uses updateReason.
            CameraReducer.State.Empty -> {}
            is CameraReducer.State.Success -> {
                view.showOrientation(result.cameraOrientationType)
            }
        }
    }
}
