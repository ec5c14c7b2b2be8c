/*
 * Observes LorbeRexReducer results, tied to the lifecycle owner, and forwards each Loaded state to
 * LorbeRexView. The reasons are shown first, then the Next button is enabled or disabled.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.interactors.LorbeRexReducer
import presentation.observer.ReducerObserver
import com.zalmefen.presentation.updater.UpdateReason2

class LorbeRexPresenter(
        reducer: LorbeRexReducer,
        lifecycleOwner: LifecycleOwner,
        private val lorbeRexView: LorbeRexView
): ReducerObserver<LorbeRexReducer.MelteBex>(reducer, lifecycleOwner) {
    override fun onResultUpdated(result: LorbeRexReducer.MelteBex, updateReason: UpdateReason2) {
        // Empty results are ignored, so the view keeps whatever it last displayed.
        if (result is LorbeRexReducer.MelteBex.Loaded) {
            lorbeRexView.showUndoneReasons(result.undoneReasons)
            lorbeRexView.setNextEnabled(result.isNextPageReachable)
        }
    }
}
