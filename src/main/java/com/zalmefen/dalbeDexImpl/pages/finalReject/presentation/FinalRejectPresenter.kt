/*
 * Observes a Unit reducer for the given lifecycle and only keeps a reference to the rejection
 * view.
 */
package com.zalmefen.dalbeDexImpl.pages.finalReject.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.Reducer
import presentation.observer.ReducerObserver

class FinalRejectPresenter(
    reducer: Reducer<Unit>,
    lifecycleOwner: LifecycleOwner,
    private val rejectView: FinalRejectView,
) : ReducerObserver<Unit>(reducer, lifecycleOwner)
