package com.zalmefen.dalbeDexImpl.pages.finalReject.presentation

import androidx.lifecycle.LifecycleOwner
import finalreject.Reducer
import presentation.observer.ReducerObserver

/**
 * The state type is Unit, so there is no screen state.
 */
class FinalRejectPresenter(
    reducer: Reducer,
    lifecycleOwner: LifecycleOwner,
    private val rejectView: FinalRejectView,
) : ReducerObserver<Unit>(reducer, lifecycleOwner)
