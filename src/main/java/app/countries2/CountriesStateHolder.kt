/*
 * Binds the given reducer to a lifecycle owner through ReducerObserver with Unit state, so the
 * countries screen carries no state data.
 */
package app.countries2

import androidx.lifecycle.LifecycleOwner
import presentation.observer.ReducerObserver
import com.zalmefen.dalbeDexImpl.interactor.NoOpReducer

class CountriesStateHolder(
    reducer: NoOpReducer,
    lifecycleOwner: LifecycleOwner,
) : ReducerObserver<Unit>(
    lifecycleOwner = lifecycleOwner,
    reducer = reducer
)
