/*
 * Observes the `StatusReducer` state and ties that observation to the given lifecycle owner.
 */
package app.draneza

import androidx.lifecycle.LifecycleOwner
import presentation.observer.ReducerObserver
import melteBex.StatusReducer

class DraneZaViaVariantsPaymentReducerBinding(
    reducer: StatusReducer,
    lifecycleOwner: LifecycleOwner
) : ReducerObserver<StatusReducer.StatusState>(reducer, lifecycleOwner)
