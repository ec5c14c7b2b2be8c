package com.zalmefen.testing

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Keeps Compose's main-thread dispatcher alive from one Robolectric test to the next (registered in
 * META-INF/services, so Robolectric runs it before each test).
 *
 * All the tests of a sandbox share one JVM, and Compose keeps one UI dispatcher for the main thread
 * for the whole process (AndroidUiDispatcher.Main: every screen's recomposer and effects and the
 * global snapshot manager run on it). It wakes itself with one Handler message and one Choreographer
 * frame callback, each guarded by a flag so it is posted only once. Between tests Robolectric empties
 * the main looper and resets the Choreographer: when a test ends with a wake-up still queued (a frame
 * or a dispatch pending, e.g. a screen left open that was still settling), that wake-up is dropped but
 * its flag stays set, the dispatcher never posts another, and no Compose screen of any later test in
 * the JVM recomposes or runs its effects: they all time out waiting for their data.
 *
 * Here the looper has just been emptied, so a set flag stands for a wake-up that no longer exists:
 * clearing it lets the next dispatch or frame request post a fresh one, which also runs what was left
 * queued.
 */
class ComposeUiDispatcherReset : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        val main = field("Main\$delegate").get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
        synchronized(field("lock").get(dispatcher)) {
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
    }

    private fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
}
