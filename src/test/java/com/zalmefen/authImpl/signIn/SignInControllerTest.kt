/*
 * Builds AuthModule with a SupervisorJob and DefaultScreen, and from it the auth controller, the
 * router, the social interactors and a SignInController whose coroutine context is that job plus
 * app.osInfo. Commands from both controllers flow into one list, so navigation the router forwards
 * to the auth controller is seen next to the sign-in page's own. signInWithVk clicks VK, waits for
 * the VK request, clears the list, feeds the token back under that request's code and returns what
 * arrives next.
 */
package com.zalmefen.authImpl.signIn

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import auth.di.AuthModule
import com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.navigation.VkLoginRequest
import com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.navigation.VkLoginResult
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.interactors.SignInReducer
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.navigation.SignInRequest
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation.SignInAnalytics
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation.SignInController
import com.zalmefen.authImpl.authentication.presentation.AuthScreenAction
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.pushPermission.PushPermissionRequest
import com.zalmefen.types.SocialNetwork
import kotlinx.coroutines.SupervisorJob
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ProfileEndpoints
import stubs.server.ServerStandIn

/**
 * The sign-in page's controller with the arguments its module gives it (AuthModule's interactors and
 * navigator on the Application's root graph), against the server stand-in: a VK token the server knows signs its
 * account in (the session starts and the menu opens, through the push permission screen while
 * notifications are off); a token it does not know leads to the additional-info sign-up page.
 */
@RunWith(RobolectricTestRunner::class)
class SignInControllerTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val app = AppComponent.get()
    /**
     * Shared by the module and the controller's context; as a SupervisorJob, a failing child does
     * not cancel its siblings.
     */
    private val job = SupervisorJob()
    private val owner = object : LifecycleOwner {
        // Resumed at creation, so observers attached in signInWithVk get values as soon as they
        // are set.
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    private val authModule = AuthModule(job, NavigationAction.DefaultScreen)
    /**
     * Built once per test instance; bindAuthPresenter wraps it as the sign-in controller's router.
     */
    private val authController = authModule.provideAuthController(
        app.baseControllerDependencies, app.osInfo, authModule.provideUiUpdater(), app.navigationCommands, app.analytics
    )
    /** The controller with the arguments SignInModule.createSignInController gives it. */
    private fun controller(): SignInController = SignInController(
        defaultCoroutineContext = job + app.osInfo,
        uiUpdater = SignInReducer(app.featureFlags, application),
        baseControllerDependencies = app.baseControllerDependencies,
        navigationAction = null,
        signInAnalytics = SignInAnalytics(app.dealRepository),
        userComponentInitializer = app.settingsRepository,
        authRouter = authModule.bindAuthPresenter(authController),
        authWithOk = authModule.provideAuthWithOk(app.authWithOk(), app.signUp(), app.featureFlags),
        authWithFb = authModule.provideAuthWithFb(app.authWithFb(), app.signUp(), app.featureFlags),
        authWithVk = authModule.provideAuthWithVk(app.authWithVk(), app.signUp(), app.featureFlags),
        authWithMailRu = authModule.provideAuthWithMailRu(app.authWithMailRu(), app.signUp(), app.featureFlags),
        authWithPlatform = app.authWithPlatform,
        authWithTinkoff = authModule.provideAuthWithTinkoff(app.authWithTinkoff(), app.signUp(), app.featureFlags),
        getPlatformAuthAnalyticType = app.authSession,
        getRestoreVerificationInfo = app.getRestoreVerificationInfo(),
        request = SignInRequest,
        analyticsManager = app.dealRepository,
        getCurrentProfile = app.ratingsCache,
        pushPermissionManager = app.analytics,
    )

    /** Signs in with VK: the VK screen's request, then its token handed back under the request's code. */
    private fun signInWithVk(token: String): List<NavigationCommand> {
        val commands = mutableListOf<NavigationCommand>()
        val controller = controller()
        controller.connectionState.observe(owner) { commands += it }
        // Router navigation surfaces on the auth controller, so its commands are merged into the
        // same list.
        authController.connectionState.observe(owner) { commands += it }
        controller.onVkClick()
        val vkRequest = waitFor(commands) { it is NavigationCommand.RequestActivity } as NavigationCommand.RequestActivity
        assertEquals(VkLoginRequest, vkRequest.request)
        // Cleared so that only what the token produces is returned.
        commands.clear()
        controller.onNavigationResult(vkRequest.requestCode, VkLoginResult(token), null)
        // Returns as soon as any command exists; the tests' single() then asserts that nothing
        // else came with it.
        waitFor(commands) { true }
        return commands
    }

    private fun waitFor(commands: List<NavigationCommand>, match: (NavigationCommand) -> Boolean): NavigationCommand {
        // A 20 s wall-clock limit, polled every 10 ms; on expiry check fails and lists the
        // commands seen.
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            commands.firstOrNull(match)?.let { return it }
            check(System.currentTimeMillis() < deadline) { "no navigation came: $commands" }
            Thread.sleep(10)
        }
    }

    @Test
    fun aTokenTheServerKnowsSignsItsAccountInAndOpensTheMenu() {
        val account = server.store.addAccount("wombat@example.org", "secret", "Wombat")
        ProfileEndpoints.state(server.store).socialAccounts["vk:vk-wombat"] = account.id
        // Cleared so that the assertion after sign-in proves the token set it.
        server.store.currentAccountId = null

        val command = signInWithVk("vk-wombat").single() as NavigationCommand.RequestActivity

        assertEquals(account.id, server.store.currentAccountId)
        // Sign-in also stores the account's id in the app's settingsStore.duration.
        assertEquals(account.id, app.settingsStore.duration)
        val permission = command.request as PushPermissionRequest
        // The menu request sits inside the push permission request, with the DefaultScreen action
        // given to AuthModule and the back stack cleared.
        assertEquals(NavigationMenuRequest(clearBackStack = true, navigationAction = NavigationAction.DefaultScreen), permission.nextRequest)
    }

    @Test
    fun aTokenTheServerDoesNotKnowAsksForTheMissingSignUpData() {
        server.store.currentAccountId = null

        // An unknown token yields a RequestAdditional holding ShowAdditionalInfoSignUpScreen, not
        // a navigator call.
        val command = signInWithVk("vk-stranger").single() as NavigationCommand.RequestAdditional

        val screen = command.request as AuthScreenAction.ShowAdditionalInfoSignUpScreen
        assertEquals(SocialNetwork.VK, screen.request.socialNetwork)
        assertEquals("vk-stranger", screen.request.socialToken)
        // No session was started for the unknown token.
        assertTrue(server.store.currentAccountId == null)
    }
}
