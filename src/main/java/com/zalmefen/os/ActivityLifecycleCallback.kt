/*
 * Tracks whether any of the app's activities is started and publishes that as a visibility state.
 * onActivityStarted and onActivityStopped change a shared count of started activities. When that
 * count crosses zero and the published state differs, a coroutine on the IO dispatcher takes a
 * mutex, checks the count again and emits the new state. Readers get the state as a flow or as its
 * current value.
 */
package com.zalmefen.os

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.zalmefen.utils.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object ActivityLifecycleCallback : AppVisibilityProvider, Application.ActivityLifecycleCallbacks {
    /**
     * Starts as INVISIBLE, so until an activity starts, readers see the app as in the background.
     */
    private val visibilityState = MutableStateFlow(AppVisibilityProvider.VisibilityState.INVISIBLE)
    @Volatile
    private var startedCount = 0
    private val mutex = Mutex()

    private fun isForeground(): Boolean = startedCount > 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStarted(activity: Activity) {
        // If a second activity starts before the first one stops, the count goes 1→2→1 and never
        // reaches zero, so no state change is emitted.
        startedCount++
        if (isForeground() && visibilityState.value != AppVisibilityProvider.VisibilityState.VISIBLE) {
            GlobalScope.launch(Dispatchers.IO) {
                mutex.withLock {
                    // The count is checked again under the mutex because it may have changed
                    // between launching and running. This keeps a quick start followed by a stop
                    // from emitting a stale VISIBLE.
                    if (isForeground()) {
                        AppLogger.error(this, "APP FOREGROUND")
                        visibilityState.emit(AppVisibilityProvider.VisibilityState.VISIBLE)
                    }
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (!isForeground() && visibilityState.value != AppVisibilityProvider.VisibilityState.INVISIBLE) {
            GlobalScope.launch(Dispatchers.IO) {
                mutex.withLock {
                    // Same recheck as on start, so a quick stop followed by a start does not emit
                    // a stale INVISIBLE.
                    if (!isForeground()) {
                        AppLogger.error(this, "APP BACKGROUND")
                        visibilityState.emit(AppVisibilityProvider.VisibilityState.INVISIBLE)
                    }
                }
            }
        }
    }

    override val visibilityFlow: Flow<AppVisibilityProvider.VisibilityState>
        get() = visibilityState

    override val visibility: AppVisibilityProvider.VisibilityState
        get() = visibilityState.value

}
