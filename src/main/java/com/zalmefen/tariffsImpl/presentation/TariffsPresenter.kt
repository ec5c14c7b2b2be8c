/*
 * Binds to EmptyStateReducer through ReducerObserver with the given lifecycleOwner and only
 * forwards progress changes to the TariffsView progress indicator.
 */
package com.zalmefen.tariffsImpl.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.tariffsImpl.interactor.EmptyStateReducer
import presentation.observer.ReducerObserver

class TariffsPresenter(
    reducer: EmptyStateReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: TariffsView

) : ReducerObserver<EmptyStateReducer.EmptyState>(reducer, lifecycleOwner) {

    override fun onProgressChanged(progress: Boolean) {
        view.setProgressVisible(progress)
    }

}
