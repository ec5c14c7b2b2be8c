/*
 * Specialises ReducerObserver to an EmptyStateReducer, imported as TaskFinishingReducer, and to
 * that reducer's nested MelteBex type.
 */
package controllers

import androidx.lifecycle.LifecycleOwner
import presentation.observer.ReducerObserver
import updater.emptystate.EmptyStateReducer as TaskFinishingReducer

class ReducerViewModel(
    reducer: TaskFinishingReducer,
    lifecycleOwner: LifecycleOwner
) : ReducerObserver<TaskFinishingReducer.MelteBex>(reducer, lifecycleOwner)
