/*
 * Observes an EmptyStateReducer's state for the given lifecycle owner and holds the
 * TaskCreationSuccessView passed in.
 */
package com.zalmefen.taskCreationSuccessImpl.presentation

import androidx.lifecycle.LifecycleOwner
import presentation.observer.ReducerObserver
import state.EmptyStateReducer

class TaskCreationSuccessPresenter(
    reducer: EmptyStateReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: TaskCreationSuccessView
) : ReducerObserver<EmptyStateReducer.State>(reducer, lifecycleOwner)
