/*
 * Assembles a SignUpController from AppComponent's graph. One signUp() instance and the feature
 * flags are shared by all five social interactors. The navigator records disabled-account and
 * additional-info calls and throws on any other. Commands from connectionState are collected under
 * a resumed lifecycle owner, and a VK login reply is fed in through onNavigationResult with a
 * VkLoginResult. The first test gets its request code from signUpWithVk's command; the second
 * seeds the server's social account map and passes code 0 directly.
 */
package com.zalmefen.authImpl.authentication.pages

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.analytics.AuthMethod
import com.zalmefen.authImpl.authentication.features.socialAuth.features.fb.interactors.AuthWithFb
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.AuthWithMailRu
import com.zalmefen.authImpl.authentication.features.socialAuth.features.ok.interactors.AuthWithOk
import com.zalmefen.authImpl.authentication.features.socialAuth.features.tinkoff.interactors.AuthWithTinkoff
import com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.interactors.AuthWithVk
import com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.navigation.VkLoginRequest
import com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.navigation.VkLoginResult
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.navigation.SignInRequest
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.navigation.AdditionalInfoSignUpRequest
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.interactors.SignUpReducer
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.presentation.SignUpAnalyticsTracker
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.presentation.SignUpController
import com.zalmefen.authImpl.authentication.presentation.AuthNavigator
import com.zalmefen.types.SocialNetwork
import kotlinx.coroutines.Dispatchers
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ProfileEndpoints
import stubs.server.ServerStandIn

/**
 * The sign-up page's controller over the app's graph and the server stand-in: VK opens its login
 * screen; a VK user the server does not know, whose profile lacks the e-mail, is sent to the
 * additional-info page with the VK token; a known VK user whose verification was declined signs in
 * and is shown the disabled account page.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpControllerTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val commands = mutableListOf<NavigationCommand>()
    /**
     * Each additional-info request the controller routes, in call order.
     */
    private val additionalInfo = mutableListOf<AdditionalInfoSignUpRequest>()
    /**
     * userName paired with lastActivity for each disabled-account call.
     */
    private val disabled = mutableListOf<Pair<String, String>>()

    private val navigator = object : AuthNavigator {
        override fun showDisabledAccount(userName: String, lastActivity: String) { disabled += userName to lastActivity }
        // The remaining navigator calls throw, so a wrong branch raises an error instead of being
        // silently recorded.
        override fun showSuccessSignUpScreen() = error("not expected")
        override fun showAdditionalInfoSignUp(additionalInfoSignUpRequest: AdditionalInfoSignUpRequest) { additionalInfo += additionalInfoSignUpRequest }
        override fun showEmailSignInScreen(request: SignInRequest) = error("not expected")
        override fun showEmailSignUp() = error("not expected")
        override fun closeCurrentScreen() = error("not expected")
    }

    private fun controller(): SignUpController {
        val graph = AppComponent.get()
        // Fetched once, so every social interactor below gets the same signUp instance.
        val signUp = graph.signUp()
        val flags = graph.featureFlags
        // Runs on Dispatchers.Main, the looper idleUntil drives.
        val controller = SignUpController(
            defaultCoroutineContext = Dispatchers.Main,
            uiUpdater = SignUpReducer(flags, application),
            baseControllerDependencies = graph.baseControllerDependencies,
            navigationAction = null,
            signUpAnalytics = SignUpAnalyticsTracker(graph.dealRepository),
            authRouter = navigator,
            userComponentInitializer = graph.settingsRepository,
            vkAuth = AuthWithVk(graph.authWithVk(), signUp, flags),
            okAuth = AuthWithOk(graph.authWithOk(), signUp, flags),
            fbAuth = AuthWithFb(graph.authWithFb(), signUp, flags),
            mailRuAuth = AuthWithMailRu(graph.authWithMailRu(), signUp, flags),
            tinkoffAuth = AuthWithTinkoff(graph.authWithTinkoff(), signUp, flags),
            platformAuth = graph.authWithPlatform,
            platformAuthAnalyticType = graph.authSession,
            restoreVerificationInfo = graph.getRestoreVerificationInfo(),
            serverUrlResolver = graph.serverUrlResolver,
            analyticsManager = graph.dealRepository,
            currentProfile = graph.ratingsCache,
            pushPermissionManager = graph.analytics,
        )
        // LiveData only delivers to an owner at least STARTED, so the registry is forced to
        // RESUMED before observing.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        controller.connectionState.observe(owner) { commands += it }
        return controller
    }

    /**
     * Idles before each check; after 300 rounds of 20 ms it fails with "timed out".
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        error("timed out")
    }

    @Test
    fun aNewVkUserWithoutEmailIsSentToTheAdditionalInfoPage() {
        val controller = controller()
        controller.signUpWithVk()
        idleUntil { commands.isNotEmpty() }
        // single() also proves signUpWithVk emitted exactly one command, the VK login screen
        // request.
        val login = commands.single() as NavigationCommand.RequestActivity
        assertEquals(VkLoginRequest, login.request)

        // The token goes back under the login request's own code, as a real VK screen's reply
        // would.
        controller.onNavigationResult(login.requestCode, VkLoginResult("vk-token-of-a-newcomer"), null)
        idleUntil { additionalInfo.isNotEmpty() }

        val request = additionalInfo.single()
        assertEquals(SocialNetwork.VK, request.socialNetwork)
        assertEquals("vk-token-of-a-newcomer", request.socialToken)
        assertEquals(AuthMethod.VK, request.authMethod)
        // Network, token and auth method are carried into the request, and the user has no e-mail.
        assertNull(request.user.email)
    }

    @Test
    fun aKnownVkUserWithADeclinedVerificationIsShownTheDisabledAccount() {
        val account = server.store.addAccount("numbat.vk@example.org", "secret", "Numbat")
        account.verificationDeclined = true
        // The key is "vk:" followed by the token the test later sends, mapped to the account's id.
        ProfileEndpoints.state(server.store).socialAccounts["vk:vk-token-of-numbat"] = account.id

        val controller = controller()
        // No login request was made first; the result is handled under request code 0.
        controller.onNavigationResult(0, VkLoginResult("vk-token-of-numbat"), null)
        idleUntil { disabled.isNotEmpty() }

        assertEquals("Numbat", disabled.single().first)
        assertEquals(account.lastActivity, disabled.single().second)
        // The session is started on the server even though the disabled page is what gets shown.
        assertEquals(account.id, server.store.currentAccountId)
    }
}
