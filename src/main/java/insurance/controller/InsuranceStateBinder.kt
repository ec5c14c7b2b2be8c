/*
 * Ties the InsuranceState of an InsuranceReducer to a lifecycle owner through ReducerObserver, and
 * adds no behaviour of its own.
 */
package insurance.controller

import androidx.lifecycle.LifecycleOwner
import insurance.reducer.InsuranceReducer
import insurance.reducer.InsuranceReducer.InsuranceState
import presentation.observer.ReducerObserver

class InsuranceStateBinder(
    reducer: InsuranceReducer,
    lifecycleOwner: LifecycleOwner,
) : ReducerObserver<InsuranceState>(reducer, lifecycleOwner)
