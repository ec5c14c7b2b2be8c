package com.zalmefen.launcherImpl.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.launcherImpl.interactors.LauncherReducer
import presentation.observer.ScreenLifecycle

/**
 * Shows the reducer's progress on the launcher view for as long as the owner is alive.
 */
class LauncherProgressRenderer(
    reducer: LauncherReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: LauncherProgressView
) : ScreenLifecycle {

    init {
        reducer.states.observe(lifecycleOwner) { state -> view.setProgressVisible(state.hasProgress) }
    }

    override fun onStart() {}

    override fun onStop() {}
}
