/*
 * Builds the disabled-account page through its Dagger component over the app component, injecting
 * a bare fragment to reach its presenter. It records the NavigationCommands that presenter emits.
 * The test signs in an account with verification declined, then presses the positive and negative
 * buttons in turn. Each press must yield a RequestActivity whose push permission request wraps the
 * menu request, and must flip the account's verificationDeclined flag.
 */
package com.zalmefen.authImpl.authentication.pages

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.disabledaccount.di.DaggerDisabledAccountComponent
import app.disabledaccount.di.DisabledAccountModule
import com.zalmefen.authImpl.authentication.pages.disabledAccount.android.DisabledAccountFragment
import com.zalmefen.authImpl.authentication.pages.disabledAccount.navigation.DisabledAccountRequest
import com.zalmefen.authImpl.authentication.pages.disabledAccount.presentation.DisabledAccountController
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.pushPermission.PushPermissionRequest
import kotlinx.coroutines.SupervisorJob
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * The disabled account page, built by its own graph over the app's: restoring the account's
 * verification on the server opens the task list of the menu, declining it opens task creation;
 * notifications being off, both go through the push permission screen first.
 */
@RunWith(RobolectricTestRunner::class)
class DisabledAccountControllerTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val commands = mutableListOf<NavigationCommand>()

    private fun controller(request: DisabledAccountRequest): DisabledAccountController {
        // The module gets a new SupervisorJob and the request; the fragment is never attached and
        // serves only as the injection target that holds the presenter.
        val component = DaggerDisabledAccountComponent.factory()
            .create(AppComponent.get(), DisabledAccountModule(SupervisorJob(), request))
        val fragment = DisabledAccountFragment()
        component.inject(fragment)
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // Setting the registry to RESUMED makes the observer active without any real fragment
        // lifecycle.
        owner.registry.currentState = Lifecycle.State.RESUMED
        fragment.presenter.connectionState.observe(owner) { commands += it }
        return fragment.presenter
    }

    /**
     * Takes commands in arrival order, removing the oldest, so the second press is read from what
     * remains after the first. It idles for up to 250 rounds with 20 ms sleeps, then throws.
     */
    private fun awaitCommand(): NavigationCommand {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            commands.firstOrNull()?.let { return commands.removeAt(0) }
            Thread.sleep(20)
        }
        error("no navigation command")
    }

    /**
     * Unwraps the expected nesting, failing with a ClassCastException unless the command is a
     * RequestActivity carrying a PushPermissionRequest whose next request is a menu request.
     */
    private fun nextRequest(command: NavigationCommand): NavigationMenuRequest {
        val permission = (command as NavigationCommand.RequestActivity).request as PushPermissionRequest
        return permission.nextRequest as NavigationMenuRequest
    }

    @Test
    fun restoringOpensTheTaskListAndDecliningOpensTaskCreation() {
        // Adds the account and makes it the store's signed-in account before the presses.
        val account = server.store.addAccount("wombat@example.org", "secret", "Wombat").also { server.store.signIn(it) }
        // Starts declined so the positive press has a flag to clear.
        account.verificationDeclined = true
        // lastActivity comes from the stored account, and !! fails the test if it is null.
        val controller = controller(DisabledAccountRequest(userName = "Wombat", lastActivity = account.lastActivity!!))

        controller.onPositiveButtonClicked()
        val restored = nextRequest(awaitCommand())
        assertFalse(account.verificationDeclined)
        // The whole menu request is compared here: clearBackStack true with the task list action.
        assertEquals(NavigationMenuRequest(clearBackStack = true, navigationAction = NavigationAction.ShowTellaNex()), restored)

        controller.onNegativeButtonClicked()
        val declined = nextRequest(awaitCommand())
        // The decline sets the flag again; for this press only the navigation action is compared,
        // not clearBackStack.
        assertTrue(account.verificationDeclined)
        assertEquals(
            NavigationAction.CreateNewTask(NavigationAction.CreateNewTask.CreateNewTaskOpeningSource.NAVIGATION_MENU),
            declined.navigationAction
        )
    }
}
