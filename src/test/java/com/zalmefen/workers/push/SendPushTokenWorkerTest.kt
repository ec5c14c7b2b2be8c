/*
 * Runs SendPushTokenWorker under a freshly initialized WorkManager whose only worker binding comes
 * from PushWorkerFactory, with fakes for settings, featuring and the token sender. The Sender fake
 * returns a fixed result and counts its calls, so each test checks both the final work state and
 * how often a send happened. run replaces the WorkManager the app set up and enqueues one request.
 * It then polls until the work finishes or comes back for a retry. The After hook clears the
 * instance again.
 */
package com.zalmefen.workers.push

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.prefs.SettingsStore
import app.workers.scheduling.ChildWorkerFactory
import app.workers.scheduling.DelegatingWorkerFactory
import analytics.CrashAnalytics
import com.zalmefen.featuring.FeatureType
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.platform.pushes.SendPushToken
import dagger.internal.Provider
import featuring.FeaturingManager
import java.util.concurrent.Executors
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The worker runs as WorkManager runs it: built by the app's DelegatingWorkerFactory from the
 * PushWorkerFactory binding.
 */
@RunWith(RobolectricTestRunner::class)
class SendPushTokenWorkerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Fakes the whole SettingsStore. Only isPlaying comes from the constructor, and every test
     * here passes true; the other properties keep fixed values and both methods do nothing.
     */
    private class Settings(override val isPlaying: Boolean) : SettingsStore {
        override var duration = 7L
        override var artist = ""
        override var album = ""
        override var title = ""
        override var cover: String? = null
        override var isMuted = false
        override var isRepeat = false
        override var position = 0L
        override val source: String? = null
        override fun observePosition(listener: (Long) -> Unit) = Unit
        override fun setLanguage(code: String) = Unit
    }

    /**
     * Every feature reports off; only isFeaturingReady varies between tests.
     */
    private class Featuring(private val ready: Boolean) : FeaturingManager {
        override suspend fun clearFeaturing() = Unit
        override suspend fun isFeatureEnabled(type: FeatureType) = false
        override fun getFeatureSetId() = 1L
        override suspend fun isFeaturingReady() = ready
        override suspend fun updateFeaturing(mandatoryUpdate: Boolean) = FeaturingManager.UpdateResult.Success
    }

    /**
     * Returns the same result on every call; calls counts them and is read once the run has
     * returned.
     */
    private class Sender(private val result: SendPushToken.SendPushTokenResult) : SendPushToken {
        var calls = 0
        override suspend fun execute(): SendPushToken.SendPushTokenResult {
            calls++
            return result
        }
    }

    private fun run(settings: SettingsStore, featuring: FeaturingManager, sender: SendPushToken): WorkInfo.State {
        // Providers follow create's parameter order: featuring, sender, settings, dispatcher. Each
        // returns the very object passed to run, so the test keeps a handle on the sender it
        // counts.
        val binding = PushWorkerFactory.create(
            Provider { featuring },
            Provider { sender },
            Provider { settings },
            Provider { CachedThreadPoolDispatcher() },
        )
        // The only entry: DelegatingWorkerFactory looks up the binding by worker class, and
        // SendPushTokenWorker is the only class bound here.
        val factories: Map<Class<out CoroutineWorker>, javax.inject.Provider<ChildWorkerFactory>> =
            mapOf(SendPushTokenWorker::class.java to javax.inject.Provider<ChildWorkerFactory> { binding.get() })
        // Rethrows anything reported to onError as an AssertionError from the reporting call.
        val crashes = object : CrashAnalytics {
            override fun onError(throwable: Throwable) = throw AssertionError(throwable)
            override fun onLocation(latitude: Double, longitude: Double, tag: String) = Unit
        }
        // The Application (App) already initialized WorkManager with the app's graph: once its start-up
        // pass (queued first on its task executor) is done, so it schedules no work of this test, replace it.
        WorkManager.getInstance(context).getWorkInfosByTag("app-start").get()
        // WorkManager.initialize refuses a second call while a default instance exists, so the
        // delegate and the private static instance are cleared by reflection first.
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManager.initialize(
            context,
            Configuration.Builder()
                .setWorkerFactory(DelegatingWorkerFactory(factories, crashes))
                // The host parses the app's manifest with no process name for it: this is the default process.
                .setDefaultProcessName(context.packageName)
                .setExecutor(Executors.newSingleThreadExecutor())
                .setTaskExecutor(Executors.newSingleThreadExecutor())
                .build()
        )
        val request = OneTimeWorkRequest.Builder(SendPushTokenWorker::class.java).build()
        val workManager = WorkManager.getInstance(context)
        // Blocks until the enqueue is stored, so the first poll below finds the work.
        workManager.enqueue(request).result.get()
        // The worker's coroutine runs off the test thread: wait until it has finished or been put
        // back for a retry.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            val info = workManager.getWorkInfoById(request.id).get()!!
            // A run count above zero separates ENQUEUED for a retry from ENQUEUED before the first
            // run.
            if (info.state.isFinished || (info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount > 0)) return info.state
            // Gives up after ten seconds with IllegalStateException naming the last state.
            check(System.currentTimeMillis() < deadline) { "worker still ${info.state}" }
            // startWork is called on the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @After
    fun releaseWorkManager() {
        // Each test initializes its own WorkManager with its own bindings.
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun sentTokenSucceeds() {
        val sender = Sender(SendPushToken.SendPushTokenResult.Success)
        // One run of the worker, one send: the counter is exactly 1.
        assertEquals(WorkInfo.State.SUCCEEDED, run(Settings(isPlaying = true), Featuring(ready = true), sender))
        assertEquals(1, sender.calls)
    }

    @Test
    fun failedSendFails() {
        val sender = Sender(SendPushToken.SendPushTokenResult.Error)
        // An Error result ends the work as FAILED rather than queuing a retry.
        assertEquals(WorkInfo.State.FAILED, run(Settings(isPlaying = true), Featuring(ready = true), sender))
    }

    @Test
    fun featuringNotReadyRetriesWithoutSending() {
        val sender = Sender(SendPushToken.SendPushTokenResult.Success)
        // With featuring not ready, the work goes back for a retry and the sender is never called.
        assertEquals(WorkInfo.State.ENQUEUED, run(Settings(isPlaying = true), Featuring(ready = false), sender))
        assertEquals(0, sender.calls)
    }
}
