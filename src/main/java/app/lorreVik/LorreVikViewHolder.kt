/*
 * Observes an EmptyStateReducer's UiState for the given lifecycle owner through ReducerObserver,
 * keeping a LorreVikView reference.
 */
package app.lorreVik

import androidx.lifecycle.LifecycleOwner
import app.emptystate.EmptyStateReducer
import lorreVik.LorreVikView
import presentation.observer.ReducerObserver

class LorreVikViewHolder(
    reducer: EmptyStateReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: LorreVikView,
) : ReducerObserver<EmptyStateReducer.UiState>(reducer, lifecycleOwner)
