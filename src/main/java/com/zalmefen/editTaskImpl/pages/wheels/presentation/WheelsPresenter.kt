/*
 * Observes WheelsReducer state for the lifecycle owner and turns it into WheelsView calls:
 * progress changes toggle the progress indicator, Empty hides the content, and Success shows it
 * and fills the three labels.
 */
package com.zalmefen.editTaskImpl.pages.wheels.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.editTaskImpl.pages.wheels.interactors.WheelsReducer
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

class WheelsPresenter(
    reducer: WheelsReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: WheelsView
) : ReducerObserver<WheelsReducer.WheelsState>(reducer, lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }

    /**
     * The trailing ::class makes the when an expression, so a new state subtype without a branch fails to
     * compile.
     */
    override fun onResultUpdated(result: WheelsReducer.WheelsState, updateReason: UpdateReason2) {
        when (result) {
        is WheelsReducer.WheelsState.Empty -> {
            // Empty only hides the content; the labels keep whatever text they last had.
            view.setContentVisible(false)
        }
        is WheelsReducer.WheelsState.Success -> {
            view.renderReady(result)
        }
    }::class
    }

    private fun WheelsView.renderReady(result: WheelsReducer.WheelsState.Success) {
        setContentVisible(true)
        // Each id is looked up in its control's itemsById; an id with no entry renders as an empty
        // string instead of failing.
        setCountText(
            result.wheelsCountControl.itemsById[result.wheelsCountId]?.text ?: ""
        )
        setRadiusText(
            result.wheelsRadiusControl.itemsById[result.wheelsRadiusId]?.text ?: ""
        )
        setDiscsText(
            result.wheelsDiscsControl.itemsById[result.wheelsDiscsId]?.text ?: ""
        )
    }
}
