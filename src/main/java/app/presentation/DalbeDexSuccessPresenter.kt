package app.presentation

import androidx.lifecycle.LifecycleOwner
import app.presentation.dalbedex.DalbeDexReducer
import presentation.DocValidationView
import presentation.observer.ReducerObserver

/**
 * Observes DalbeDexReducer.State through ReducerObserver, bound to the given lifecycleOwner.
 */
class DalbeDexSuccessPresenter(
    reducer: DalbeDexReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: DocValidationView
) : ReducerObserver<DalbeDexReducer.State>(reducer, lifecycleOwner)
