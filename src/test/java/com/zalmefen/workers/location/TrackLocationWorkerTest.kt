/*
 * Runs TrackLocationWorker under a freshly initialized WorkManager whose worker factory is the
 * app's DelegatingWorkerFactory, holding a single binding built by LocationWorkerFactory. Each
 * test chooses the app's visibility, whether featuring is ready and what the location source
 * returns. The gateway sends through TrackLocation over the ExecutorApi of the ApiStack, and the
 * tests read the account profile's last location on that server to see whether anything was sent.
 * run returns the state once the work has ended or come back for a retry. The After hook drops the
 * WorkManager instance, so the next test can initialize its own.
 */
package com.zalmefen.workers.location

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import analytics.CrashAnalytics
import api.dto4.ExecutorApi
import app.workers.scheduling.ChildWorkerFactory
import app.workers.scheduling.DelegatingWorkerFactory
import com.zalmefen.featuring.FeatureType
import com.zalmefen.network.interactors.ApiStack
import com.zalmefen.network.interactors.service.TrackLocation
import com.zalmefen.os.AppVisibilityProvider
import com.zalmefen.os.AppVisibilityProvider.VisibilityState
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.workers.data.WorkersGateway
import dagger.internal.Provider
import featuring.FeaturingManager
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.MutableStateFlow
import location.LocationSource
import location.LocationSource.LocationResult2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ProfileEndpoints

/**
 * The worker runs as WorkManager runs it: built by the app's DelegatingWorkerFactory from the
 * LocationWorkerFactory binding, sending the location through WorkersGateway and TrackLocation to
 * the server stand-in, which keeps the signed-in account's last location.
 */
@RunWith(RobolectricTestRunner::class)
class TrackLocationWorkerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * ApiStack provides both the server and the API clients that talk to it; the profile below and
     * the gateway in run share it.
     */
    private val stack = ApiStack()

    /** The server's profile of the signed-in account, whose last location it keeps. */
    private val profile = stack.server.store.addAccount("tracked-${System.nanoTime()}@example.org", "secret", "Tom")
        .also { stack.server.store.signIn(it) }.let { ProfileEndpoints.state(stack.server.store).profile(it.id) }

    /**
     * Every feature reports off and only readiness varies, so readiness is the one featuring input
     * the tests steer.
     */
    private class Featuring(private val ready: Boolean) : FeaturingManager {
        override suspend fun clearFeaturing() = Unit
        override suspend fun isFeatureEnabled(type: FeatureType) = false
        override fun getFeatureSetId() = 1L
        override suspend fun isFeaturingReady() = ready
        override suspend fun updateFeaturing(mandatoryUpdate: Boolean) = FeaturingManager.UpdateResult.Success
    }

    /**
     * The flow starts at the fixed visibility and nothing here changes it.
     */
    private class Visibility(override val visibility: VisibilityState) : AppVisibilityProvider {
        override val visibilityFlow = MutableStateFlow(visibility)
    }

    /**
     * Gives the same result on every call, with no platform location involved.
     */
    private class Location(private val result: LocationResult2) : LocationSource {
        override suspend fun getLocation() = result
    }

    private fun run(visibility: VisibilityState, featuringReady: Boolean, location: LocationResult2): WorkInfo.State {
        // A fresh gateway for each run, over the test's shared ApiStack.
        val gateway = WorkersGateway(TrackLocation(stack.api<ExecutorApi>()))
        // Providers follow create's parameter order: featuring, gateway, dispatcher, location,
        // visibility. Each provider builds a new fake on every call, except the gateway one, which
        // returns the same gateway.
        val binding = LocationWorkerFactory.create(
            Provider { Featuring(featuringReady) },
            Provider { gateway },
            Provider { CachedThreadPoolDispatcher() },
            Provider { Location(location) },
            Provider { Visibility(visibility) },
        )
        // The only entry: DelegatingWorkerFactory looks up the binding by worker class, and
        // TrackLocationWorker is the only class bound here.
        val factories: Map<Class<out CoroutineWorker>, javax.inject.Provider<ChildWorkerFactory>> =
            mapOf(TrackLocationWorker::class.java to javax.inject.Provider<ChildWorkerFactory> { binding.get() })
        // Any error handed to onError is rethrown as an AssertionError from the reporting call, so
        // it is not dropped quietly.
        val crashes = object : CrashAnalytics {
            override fun onError(throwable: Throwable) = throw AssertionError(throwable)
            override fun onLocation(latitude: Double, longitude: Double, tag: String) = Unit
        }
        // The Application (App) already initialized WorkManager with the app's graph: once its start-up
        // pass (queued first on its task executor) is done, so it schedules no work of this test, replace it.
        WorkManager.getInstance(context).getWorkInfosByTag("app-start").get()
        // WorkManager.initialize refuses to run while a default instance exists, so the delegate
        // and the private static instance are cleared by reflection first.
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // Single-thread executors run the work and WorkManager's own tasks one at a time, in the
        // order they are queued.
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
        val request = OneTimeWorkRequest.Builder(TrackLocationWorker::class.java).build()
        val workManager = WorkManager.getInstance(context)
        // result.get() blocks until the enqueue is stored, so the first poll finds the work.
        workManager.enqueue(request).result.get()
        // The worker's coroutine runs off the test thread: wait until it has finished or been put
        // back for a retry.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            val info = workManager.getWorkInfoById(request.id).get()!!
            // ENQUEUED with a run count above zero means the worker ran and asked for a retry;
            // ENQUEUED with zero is the wait before the first run, so polling goes on.
            if (info.state.isFinished || (info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount > 0)) return info.state
            // After ten seconds, check throws IllegalStateException naming the last state seen.
            check(System.currentTimeMillis() < deadline) { "worker still ${info.state}" }
            // Each round runs main-looper tasks, since WorkManager calls startWork on the main
            // thread.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @After
    fun releaseWorkManager() {
        // Clears the instance this test initialized, the same way run cleared the app's.
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun locationReachesTheServer() {
        // The coordinates reach the profile unchanged, stored with 0 as the third value of the
        // triple.
        val state = run(VisibilityState.VISIBLE, featuringReady = true, LocationResult2.Success(55.75, 37.62))
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        assertEquals(Triple(55.75, 37.62, 0), profile.lastLocation)
    }

    @Test
    fun refusedLocationRetries() {
        // No such place: the server refuses it.
        assertEquals(WorkInfo.State.ENQUEUED, run(VisibilityState.VISIBLE, featuringReady = true, LocationResult2.Success(91.0, 2.0)))
        // The refused location leaves the profile's last location null.
        assertNull(profile.lastLocation)
    }

    @Test
    fun disabledLocationFailsWithoutSending() {
        // A disabled platform location ends the work as FAILED, not retried, and nothing is
        // stored.
        assertEquals(WorkInfo.State.FAILED, run(VisibilityState.VISIBLE, featuringReady = true, LocationResult2.PlatformLocationDisabled))
        assertNull(profile.lastLocation)
    }

    @Test
    fun hiddenAppRetriesWithoutReadingLocation() {
        // An invisible app sends the work back for a retry, and the given location never reaches
        // the profile.
        assertEquals(WorkInfo.State.ENQUEUED, run(VisibilityState.INVISIBLE, featuringReady = true, LocationResult2.Success(1.0, 2.0)))
        assertNull(profile.lastLocation)
    }
}
