/*
 * Binds the close-task reducer's State to a lifecycle owner through ReducerObserver; the view is
 * kept here, but no state handling is added.
 */
package com.zalmefen.taskCardImpl.features.closeTask.main.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.CloseTaskReducer
import presentation.observer.ReducerObserver

class CloseTaskPresenter(
    reducer: CloseTaskReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: CloseTaskView
) : ReducerObserver<CloseTaskReducer.State>(reducer, lifecycleOwner) {
}
