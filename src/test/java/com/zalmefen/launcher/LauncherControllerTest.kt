/*
 * Builds a LauncherController by hand with recording fakes and routes one LauncherRequest per
 * test. Each test checks two recorded lists: the names of the side-effect calls the fakes receive,
 * in order, and the NavigationCommands the controller's connectionState emits. route wires every
 * collaborator, observes connectionState through a resumed lifecycle, calls notifyConnected and
 * drains the main looper. Collaborators a route must not use are dynamic proxies that throw on any
 * method except toString. The signed-in state comes only from the settings proxy's isPlaying
 * answer, and the referral token comes only from the token storage fake.
 */
package com.zalmefen.launcher

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.auth.token.TokenStorage
import app.cache.CacheCleaner
import app.session.LogoutInteractor
import app.session.UnitUseCase
import app.session.VoidCallback
import app.workers.scheduling.WorkScheduler
import com.zalmefen.auth.TourRequest
import com.zalmefen.data.repositories.DropMigrationUnsupportedCache
import com.zalmefen.featuring.FeatureType
import com.zalmefen.launcher.navigation.ClearPendingNavigationAction
import com.zalmefen.launcherImpl.interactors.AnalyticsInteractor
import com.zalmefen.launcherImpl.interactors.LauncherReducer
import com.zalmefen.launcherImpl.interactors.LogoutUser
import com.zalmefen.launcherImpl.presentation.LauncherController
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.network.interactors.userReferrals.CreateReferral
import com.zalmefen.presentation.controller.BaseControllerDependencies
import analytics.tracking.AnalyticsTracker
import app.prefs.SettingsStore
import featuring.FeaturingManager
import kotlinx.coroutines.Dispatchers
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import push.PushPermissionManager
import java.lang.reflect.Proxy

/**
 * Where the launcher sends the user: signed in to the navigation menu, signed out (or after a
 * logout, which first ends the session and clears the user's data) to the tour with the install's
 * referral token. Collaborators the routing must not touch answer every call with an error.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherControllerTest {

    /**
     * Filled by the fakes inside route. JUnit makes a new test instance for each test, so both
     * lists start empty.
     */
    private val calls = mutableListOf<String>()
    private val commands = mutableListOf<NavigationCommand>()

    @Test
    fun signedInUserReachesTheNavigationMenu() {
        route(LauncherRequest.StartRequest, signedIn = true)

        // A signed-in start schedules only the FCM token sync. Any other collaborator call would
        // either throw from a proxy or add a second entry.
        assertEquals(listOf("scheduleFcmTokenSync"), calls)
        assertEquals(listOf(NavigationCommand.ForwardActivity(NavigationMenuRequest(clearBackStack = true))), commands)
    }

    @Test
    fun signedOutUserReachesTheTourWithTheReferralToken() {
        route(LauncherRequest.StartRequest, signedIn = false)

        assertEquals(emptyList<String>(), calls)
        assertEquals(listOf(NavigationCommand.ForwardActivity(TourRequest(makeScreenRoot = true, referralToken = "ref-1"))), commands)
    }

    @Test
    fun pushOpensItsScreensOverTheNavigationMenu() {
        // The push carries its screens as a list of requests. The expected commands forward the
        // menu first and then request each carried screen on top of it.
        route(LauncherRequest.StartFromPushRequest(listOf(TourRequest())), signedIn = true)

        assertEquals(
            listOf(
                NavigationCommand.ForwardActivity(NavigationMenuRequest(clearBackStack = true)),
                NavigationCommand.RequestActivity(null, TourRequest(), null)
            ),
            commands
        )
    }

    @Test
    fun logoutEndsTheSessionClearsTheUserAndReachesTheTour() {
        route(LauncherRequest.LogoutRequest, signedIn = true)

        // The order of this list is part of the check: performLogout runs first with true, then
        // the work cancellation and pending-navigation clearing, then the LogoutUser steps.
        assertEquals(
            listOf("performLogout(true)", "cancelAll", "clearPendingNavigation", "clearThirdParty", "clearUserData", "clearFeaturing", "dropDiComponents"),
            calls
        )
        assertEquals(listOf(NavigationCommand.ForwardActivity(TourRequest(makeScreenRoot = true, referralToken = "ref-1"))), commands)
    }

    private fun route(request: LauncherRequest, signedIn: Boolean) {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Only clearFeaturing is expected, and only on logout; every other member throws.
        val featuring = object : FeaturingManager {
            override suspend fun clearFeaturing() { calls += "clearFeaturing" }
            override suspend fun isFeatureEnabled(type: FeatureType) = error("not routed")
            override fun getFeatureSetId() = error("not routed")
            override suspend fun isFeaturingReady() = error("not routed")
            override suspend fun updateFeaturing(mandatoryUpdate: Boolean) = error("not routed")
        }
        // This reflection proxy answers isPlaying with the test's signedIn flag and throws on any
        // other method, so a route that reads other settings fails loudly.
        val settingsStore = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SettingsStore::class.java)) { _, method, _ ->
            if (method.name == "isPlaying") signedIn else error("not routed: ${method.name}")
        } as SettingsStore
        val controller = LauncherController(
            request = request,
            launcherReducer = LauncherReducer(),
            defaultContext = Dispatchers.Main,
            controllerDependencies = BaseControllerDependencies(unused()),
            settingsStore = settingsStore,
            featuringManager = featuring,
            appSettings = unused(),
            analyticsInteractor = AnalyticsInteractor(unused()),
            logoutUser = LogoutUser(
                featuringManager = featuring,
                clearThirdPartLibraries = object : UnitUseCase { override suspend fun execute() { calls += "clearThirdParty" } },
                clearUserData = object : VoidCallback { override fun invoke() { calls += "clearUserData" } },
                dropMigrationUnsupportedCache = DropMigrationUnsupportedCache(context),
                dropDiComponents = object : CacheCleaner { override suspend fun execute() { calls += "dropDiComponents" } }
            ),
            resManager = unused(),
            workScheduler = object : WorkScheduler {
                override fun schedulePeriodicLocationTracking() { calls += "schedulePeriodicLocationTracking" }
                override fun scheduleFcmTokenSync() { calls += "scheduleFcmTokenSync" }
                override fun cancelAll() { calls += "cancelAll" }
            },
            analyticsTracker = AnalyticsTracker(unused()),
            saveNavigationRouter = unused(),
            clearNavigationRouter = object : ClearPendingNavigationAction {
                override suspend fun invoke() { calls += "clearPendingNavigation" }
            },
            uriLoader = unused(),
            logoutInteractor = object : LogoutInteractor {
                // Returns Success so the logout route carries on to the clearing steps recorded
                // after it.
                override suspend fun performLogout(isLogout: Boolean): LogoutInteractor.LogoutResult {
                    calls += "performLogout($isLogout)"
                    return LogoutInteractor.LogoutResult.Success
                }
            },
            context = context,
            pushPermissionManager = PushPermissionManager(context),
            currentProfile = unused(),
            createReferral = CreateReferral(unused()),
            tokenStorage = object : TokenStorage {
                // saveToken throws, so routing must not write a token. loadToken always yields the
                // fixed token that the tour expectations carry.
                override suspend fun saveToken(token: String?) = error("not routed")
                override suspend fun loadToken(): String? = "ref-1"
            }
        )
        // Observed as the launcher's fragment observes it, through a started lifecycle.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // Setting RESUMED moves the registry up through the earlier states, so LiveData treats the
        // observer as active and delivers emissions to it.
        owner.registry.currentState = Lifecycle.State.RESUMED
        controller.connectionState.observe(owner) { commands += it }
        // Called only after the observer is attached, so commands emitted from here on reach the
        // commands list.
        controller.notifyConnected(isFirstConnection = true)
        // Five idle passes let work that posts further work back onto the main looper finish. A
        // route that needed more passes would leave the lists short.
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Creates a proxy for any interface type T; the reified type parameter lets it name T's class
     * at runtime. toString is answered so the object can be printed, for example in a failure
     * message, while every other call throws with the method's name.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name == "toString") "unused ${T::class.simpleName}" else error("not routed: ${method.name}")
        } as T
}
