/*
 * Observes FaqReducer state for as long as the lifecycle owner allows, and holds a FaqView without
 * adding any behaviour of its own.
 */
package com.zalmefen.createTaskImpl.startCreatingWithOnboarding.features.faq.presentation

import androidx.lifecycle.LifecycleOwner
import presentation.observer.ReducerObserver
import reducer.FaqReducer

internal class FaqPresenter(
    reducer: FaqReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: FaqView
) : ReducerObserver<FaqReducer.State>(reducer, lifecycleOwner)
