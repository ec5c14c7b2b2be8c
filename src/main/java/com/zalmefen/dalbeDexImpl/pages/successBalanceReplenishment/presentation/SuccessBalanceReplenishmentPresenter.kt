/*
 * Observes SuccessBalanceReplenishmentReducer through ReducerObserver, bound to the given
 * lifecycle owner. On each state update it passes only the progress flag to View2 and ignores the
 * update reason.
 */
package com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.interactors.SuccessBalanceReplenishmentReducer
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

class SuccessBalanceReplenishmentPresenter(
    reducer: SuccessBalanceReplenishmentReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: View2
) : ReducerObserver<SuccessBalanceReplenishmentReducer.State>(reducer, lifecycleOwner) {

    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) {
        view.setProgressVisible(isProgress)
    }
}
