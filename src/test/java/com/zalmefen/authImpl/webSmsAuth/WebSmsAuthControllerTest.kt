/*
 * Tests WebSmsAuthController on its own. The controller is given a throwing dependency proxy, a
 * pending-action source that hands its action out once, and a real push permission manager. Every
 * navigation command it emits through connectionState goes into one list, through an owner held in
 * the RESUMED state. The main looper is idled after the calls so that coroutines on
 * Dispatchers.Main have run before the list is checked.
 */
package com.zalmefen.authImpl.webSmsAuth

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.reducer.DefaultStateReducer
import com.zalmefen.authImpl.authentication.features.successSignUpOnboarding.navigation.SuccessSignUpOnboardingRequest
import com.zalmefen.authImpl.webSmsAuth.main.presentation.WebSmsAuthController
import com.zalmefen.authImpl.webSmsAuth.main.presentation.WebSmsAuthEvent
import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.navigation.WebAuthDisabledAccountRequest
import com.zalmefen.launcher.navigation.GetAndClearPendingNavigationAction
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.pushPermission.PushPermissionRequest
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import push.PushPermissionManager

/**
 * The web SMS sign-in's container: its first connection shows the web sign-in page, its pages'
 * routes open the disabled-account page, and a finished sign-up leads to the onboarding, or to the
 * menu with the pending action, through the push permission screen while notifications are off.
 */
@RunWith(RobolectricTestRunner::class)
class WebSmsAuthControllerTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Shared by every controller a test builds, so the second case in aFinishedSignUp… reads its
     * own result with last().
     */
    private val commands = mutableListOf<NavigationCommand>()

    /**
     * The base dependencies receive the unused proxy, so any call the controller makes on them
     * throws "not routed".
     */
    private fun controller(pending: NavigationAction?): WebSmsAuthController {
        val controller = WebSmsAuthController(
            baseControllerDependencies = BaseControllerDependencies(unused()),
            defaultCoroutineContext = Dispatchers.Main,
            updater = DefaultStateReducer(),
            getAndClearPendingNavigationAction = object : GetAndClearPendingNavigationAction {
                // Returns the pending action on the first call and null on every later call, e.g.
                // ShowTellaNex once, then null.
                var action = pending
                override suspend fun invoke() = action.also { action = null }
            },
            pushPermissionManager = PushPermissionManager(context),
        )
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // Setting RESUMED makes the LiveData deliver to this observer; in an earlier state the
        // owner would not be active.
        owner.registry.currentState = Lifecycle.State.RESUMED
        controller.connectionState.observe(owner) { commands += it }
        return controller
    }

    @Test
    fun theFirstConnectionShowsTheWebSignInAndTheRoutesOpenTheirPages() {
        val controller = controller(pending = null)
        controller.notifyConnected(isFirstConnection = true)
        // A later connection adds no command; the expected list holds ShowWebAuth only once.
        controller.notifyConnected(isFirstConnection = false)
        val disabled = WebAuthDisabledAccountRequest(userName = "Ann", lastActivity = "2024-01-01")
        controller.openDisabledAccount(disabled)
        // Runs the queued main-thread work before the commands are compared.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(
                NavigationCommand.RequestAdditional(WebSmsAuthEvent.ShowWebAuth),
                NavigationCommand.RequestAdditional(WebSmsAuthEvent.ShowDisabledAccount(disabled)),
            ),
            commands
        )
    }

    @Test
    fun aFinishedSignUpAsksForNotificationsFirstAndThenGoesOn() {
        // POST_NOTIFICATIONS is not granted yet, so onboarding is wrapped in a
        // PushPermissionRequest.
        controller(pending = null).showSuccessSignUpScreen()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            NavigationCommand.RequestActivity(null, PushPermissionRequest(SuccessSignUpOnboardingRequest, null), null),
            commands.last()
        )

        // With notifications allowed, the pending action's menu opens directly.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val pending = NavigationAction.ShowTellaNex()
        // After the grant, a new controller with a pending action sends
        // NavigationMenuRequest(true, false, pending) directly.
        controller(pending).showSuccessSignUpScreen()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            NavigationCommand.RequestActivity(null, NavigationMenuRequest(true, false, pending), null),
            commands.last()
        )
    }

    /**
     * A dynamic proxy of T that answers toString and throws on any other method, for dependencies
     * that must not be used.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name == "toString") "unused ${T::class.simpleName}" else error("not routed: ${method.name}")
        } as T
}
