package app.draneza

import androidx.lifecycle.LifecycleOwner
import presentation.observer.ReducerObserver
import reducer.ChooseExecutorViaVariantsPaymentReducer

/**
 * Delivers reducer State updates, scoped to the given lifecycle owner.
 */
class DraneZaViaVariantsPaymentReducerBinding(
    reducer: ChooseExecutorViaVariantsPaymentReducer,
    lifecycleOwner: LifecycleOwner
) : ReducerObserver<ChooseExecutorViaVariantsPaymentReducer.State>(reducer, lifecycleOwner)
