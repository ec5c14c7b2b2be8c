package com.zalmefen.launcherImpl.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.launcherImpl.interactors.LauncherReducer

/**
 * Builds the renderer of a launcher view; the view is also the lifecycle owner it observes for.
 */
class LauncherRendererFactory(private val reducer: LauncherReducer) {

    fun <V> create(view: V): LauncherProgressRenderer where V : LauncherProgressView, V : LifecycleOwner =
        LauncherProgressRenderer(reducer, view, view)
}
