package app.countries2

import androidx.lifecycle.LifecycleOwner
import presentation.observer.ReducerObserver
import reducers.CountriesReducer

/**
 * Ties CountriesReducer to lifecycleOwner; its state type is Unit.
 */
class CountriesStateHolder(
    reducer: CountriesReducer,
    lifecycleOwner: LifecycleOwner,
) : ReducerObserver<Unit>(
    lifecycleOwner = lifecycleOwner,
    reducer = reducer
)
