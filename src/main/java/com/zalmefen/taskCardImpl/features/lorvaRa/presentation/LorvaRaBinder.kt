/*
 * Pushes reducer state into a LorvaRaView: the ReducerObserver base is given the reducer and
 * lifecycle owner, and calls back here with each new SbrWarningState and each progress change.
 */
package com.zalmefen.taskCardImpl.features.lorvaRa.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver
import app.taskcard.sbr.LorvaRaReducer

class LorvaRaBinder(
    reducer: LorvaRaReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: LorvaRaView
) : ReducerObserver<LorvaRaReducer.SbrWarningState>(
    reducer,
    lifecycleOwner
) {
    override fun onResultUpdated(
        result: LorvaRaReducer.SbrWarningState,
        updateReason: UpdateReason2
    ) {
        // As a `when` statement this needs no else branch, so any state other than Success leaves
        // the view unchanged.
        when (result) {
            is LorvaRaReducer.SbrWarningState.Success -> {
                view.showTitle(result.title)
                // details is shown through showText and detailsAdditional through showDescription.
                view.showText(result.details)
                view.showDescription(result.detailsAdditional)
            }
        }
    }

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }
}
