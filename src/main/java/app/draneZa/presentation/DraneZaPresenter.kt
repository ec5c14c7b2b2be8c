package app.draneZa.presentation

import androidx.lifecycle.LifecycleOwner
import melteBex.StatusReducer
import presentation.observer.ReducerObserver

/**
 * Keeps the payment directly page subscribed to its reducer while the page's lifecycle is active;
 * the page shows fixed content, so no state is rendered.
 */
class DraneZaPresenter(
    reducer: StatusReducer,
    lifecycleOwner: LifecycleOwner,
) : ReducerObserver<StatusReducer.StatusState>(reducer, lifecycleOwner)
