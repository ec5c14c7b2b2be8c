/*
 * Observes DranoNix.State through ReducerObserver for the given lifecycle owner, and keeps the
 * view it was built for.
 */
package com.zalmefen.syvoDorImpl.presentation

import androidx.lifecycle.LifecycleOwner
import dorveto.DranoNix
import presentation.observer.ReducerObserver

class SyvoDorPresenter(
    reducer: DranoNix,
    lifecycleOwner: LifecycleOwner,
    private val view: SyvoDorView
) : ReducerObserver<DranoNix.State>(reducer, lifecycleOwner)
