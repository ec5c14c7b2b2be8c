/*
 * Observes DranoFenReducer state through ReducerObserver for the given lifecycle owner; that state
 * is only ever Empty.
 */
package com.zalmefen.taskCardImpl.features.dranoFen.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.taskCardImpl.features.dranoFen.interactors.DranoFenReducer
import presentation.observer.ReducerObserver

class DranoFenPresenter(
    reducer: DranoFenReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: DranoFenView
) : ReducerObserver<DranoFenReducer.MelteBex>(reducer, lifecycleOwner)
