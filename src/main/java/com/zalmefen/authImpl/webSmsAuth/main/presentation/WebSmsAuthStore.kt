/*
 * Store that observes the default state reducer, tied to the given lifecycle owner.
 */
package com.zalmefen.authImpl.webSmsAuth.main.presentation

import androidx.lifecycle.LifecycleOwner
import app.reducer.DefaultStateReducer
import presentation.observer.ReducerObserver

class WebSmsAuthStore(
    reducer: DefaultStateReducer,
    lifecycleOwner: LifecycleOwner,
) : ReducerObserver<DefaultStateReducer.DefaultState>(reducer, lifecycleOwner)
