/*
 * Runs TourOnboardingController on in-memory parts: a HashMap-backed DataStore, a DataLocker over
 * one Mutex, and a TourOnboardingRepository that writes through RepositoryDelegateImpl with Gson.
 * The reducer and both interactors share that repository and lock. Base dependencies come from a
 * reflective proxy that throws on any call but toString, so a test fails if the controller reaches
 * them. Time is moved forward with idleFor on the main looper, which the controller's
 * Dispatchers.Main context runs on, and stored() reads the saved tour state back.
 */
package com.zalmefen.authImpl.tour

import analytics.core.EventHandler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.analytics.events.AnalyticsEvent
import app.analytics.events.FirstOnboardingOpenedEvent
import app.analytics.events.SignInIntentEvent
import com.google.gson.Gson
import com.zalmefen.auth.TourRequest
import com.zalmefen.authImpl.tour.pages.onboarding.interactors.InitTourOnboarding
import com.zalmefen.authImpl.tour.pages.onboarding.interactors.TourOnboardingReducer
import com.zalmefen.authImpl.tour.pages.onboarding.interactors.UpdateTourOnboarding
import com.zalmefen.authImpl.tour.pages.onboarding.presentation.TourOnboardingAction
import com.zalmefen.authImpl.tour.pages.onboarding.presentation.TourOnboardingController
import com.zalmefen.authImpl.webSmsAuth.main.navigation.WebSmsAuthRequest
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.DataStore
import com.zalmefen.data.repositories.RepositoryDelegateImpl
import com.zalmefen.presentation.controller.BaseControllerDependencies
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tour.onboarding.TourOnboardingRepository

/**
 * The tour's onboarding page: opening it resets the stored tour and reports the first opening, the
 * timer asks the view for the next page after three seconds, a selected page is kept as visited,
 * and Continue leads to the web SMS sign-in with the install's referral token.
 */
@RunWith(RobolectricTestRunner::class)
class TourOnboardingControllerTest {

    /**
     * Key to bytes; save replaces an entry and delete removes it.
     */
    private val files = HashMap<String, ByteArray>()
    private val store = object : DataStore {
        override suspend fun save(key: String, data: ByteArray) { files[key] = data }
        override suspend fun hasValue(key: String) = key in files
        override suspend fun get(key: String) = files[key]
        // A fresh channel that never receives anything, so no change notifications are ever sent.
        override suspend fun subscribeChanges(subscriptionKey: String): ReceiveChannel<Unit> = Channel()
        override suspend fun delete(key: String) { files.remove(key) }
    }
    private val locker = object : DataLocker {
        // Every lock and unlock goes to one Mutex; kotlinx Mutex is not reentrant, so a nested
        // lock would suspend.
        private val mutex = Mutex()
        override suspend fun lock() = mutex.lock()
        override suspend fun unlock() = mutex.unlock()
    }
    /**
     * The one repository the reducer, both interactors and stored() all read.
     */
    private val repository = TourOnboardingRepository(RepositoryDelegateImpl(store, Gson()))
    private val events = mutableListOf<AnalyticsEvent>()
    private val commands = mutableListOf<NavigationCommand>()

    @Test
    fun theTourPlaysItsPagesAndContinueLeadsToSignIn() {
        val controller = TourOnboardingController(
            baseControllerDependencies = BaseControllerDependencies(unused()),
            defaultCoroutineContext = Dispatchers.Main,
            updater = TourOnboardingReducer(repository, locker),
            initInteractor = InitTourOnboarding(repository, locker),
            updateInteractor = UpdateTourOnboarding(repository, locker),
            analyticsManager = object : EventHandler { override fun handleEvent(event: AnalyticsEvent) { events += event } },
            request = TourRequest(makeScreenRoot = true, referralToken = "ref-1")
        )
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        controller.connectionState.observe(owner) { commands += it }

        controller.notifyConnected(isFirstConnection = true)
        // 1,500 ms of the 3,000 ms page time has passed, so the stored progress is 1500 / 3000 =
        // 0.5 and no page change has been asked for yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500))
        assertEquals(listOf<AnalyticsEvent>(FirstOnboardingOpenedEvent), events)
        assertEquals(0.5f, stored().currentProgress)
        assertEquals(emptyList<NavigationCommand>(), commands)

        // The clock is now at 3,100 ms, past the three seconds, so exactly one AnimateToNextPage
        // command has been sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_600))
        assertEquals(listOf(NavigationCommand.RequestAdditional(TourOnboardingAction.AnimateToNextPage)), commands)

        controller.onPageSelected(1)
        shadowOf(Looper.getMainLooper()).idle()
        // Selecting page 1 is saved into the visited set.
        assertEquals(setOf(1), stored().visitedPages)

        controller.pauseAutoScroll()
        controller.onContinue()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(FirstOnboardingOpenedEvent, SignInIntentEvent), events)
        // The referral token from TourRequest is carried into WebSmsAuthRequest; it is the last
        // command because the page animation came first.
        assertEquals(NavigationCommand.RequestActivity(null, WebSmsAuthRequest("ref-1"), null), commands.last())
        // Pausing ends the timer and leaves the bar full.
        assertEquals(1f, stored().currentProgress)
    }

    @Test
    fun aPageSwipedToMidwayGetsTheFullThreeSeconds() {
        val controller = TourOnboardingController(
            baseControllerDependencies = BaseControllerDependencies(unused()),
            defaultCoroutineContext = Dispatchers.Main,
            updater = TourOnboardingReducer(repository, locker),
            initInteractor = InitTourOnboarding(repository, locker),
            updateInteractor = UpdateTourOnboarding(repository, locker),
            analyticsManager = object : EventHandler { override fun handleEvent(event: AnalyticsEvent) { events += event } },
            request = TourRequest(makeScreenRoot = true, referralToken = "ref-1")
        )
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        controller.connectionState.observe(owner) { commands += it }

        controller.notifyConnected(isFirstConnection = true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500))
        // The user swipes to the next page halfway through the first page's three seconds.
        controller.onPageSelected(1)
        // This brings the clock to 4,400 ms, but only 2,900 ms have passed since the swipe, so the
        // timer has not fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_900))
        assertEquals(emptyList<NavigationCommand>(), commands)

        // 3,100 ms since the swipe, so the next-page request now arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(listOf(NavigationCommand.RequestAdditional(TourOnboardingAction.AnimateToNextPage)), commands)
        // The timer is stopped and the looper drained before the test ends.
        controller.pauseAutoScroll()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * checkNotNull fails if nothing has been saved yet.
     */
    private fun stored() = runBlocking { checkNotNull(repository.get()) }

    /**
     * A proxy for any interface T that answers toString and throws "not routed" on every other
     * method.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name == "toString") "unused ${T::class.simpleName}" else error("not routed: ${method.name}")
        } as T
}
