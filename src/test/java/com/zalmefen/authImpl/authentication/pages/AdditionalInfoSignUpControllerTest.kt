/*
 * Builds AdditionalInfoSignUpController by hand from the app graph's parts and a fresh pair of
 * repositories. Its AuthNavigator only records a tag for each call, and a resumed lifecycle owner
 * records each NavigationCommand the controller emits. Each test connects the controller, sets the
 * e-mail, submits, then polls the main looper until a route or a dialog command appears. It then
 * checks the outcome against the ServerStandIn store and the settings store.
 */
package com.zalmefen.authImpl.authentication.pages

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.data.signup.AdditionalInfoSignUpErrorsRepository
import app.data.signup.AdditionalInfoSignUpRepository
import app.di2.AppComponent
import com.zalmefen.analytics.AuthMethod
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.navigation.SignInRequest
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.AdditionalInfoSignUpReducer
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.InitAdditionalInfoSignUp
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.UpdateAdditionalInfoSignUp
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.UploadAdditionalInfoSignUp
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.ValidateAdditionalInfoSignUp
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.navigation.AdditionalInfoSignUpRequest
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.presentation.AdditionalInfoSignUpController
import com.zalmefen.authImpl.authentication.presentation.AuthNavigator
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.types.SocialNetwork
import kotlinx.coroutines.Dispatchers
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * The additional-info sign-up page's controller (reached when a social sign-in lacks data) over the
 * app's graph and the server stand-in: the e-mail the user adds completes the social sign-up, the
 * session starts and the success screen follows; an e-mail the server already knows is refused
 * with its message.
 */
@RunWith(RobolectricTestRunner::class)
class AdditionalInfoSignUpControllerTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * apply points the app at ServerStandIn during field initialization, before any test takes the
     * controller's parts from the graph.
     */
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    /**
     * Collects every command delivered through connectionState while the fake owner is resumed.
     */
    private val commands = mutableListOf<NavigationCommand>()
    private val navigated = mutableListOf<String>()

    /**
     * Each method appends one tag, so a test can assert both which route was taken and that no
     * other ran.
     */
    private val navigator = object : AuthNavigator {
        override fun showDisabledAccount(userName: String, lastActivity: String) { navigated += "disabled" }
        override fun showSuccessSignUpScreen() { navigated += "success" }
        override fun showAdditionalInfoSignUp(additionalInfoSignUpRequest: AdditionalInfoSignUpRequest) { navigated += "additional" }
        override fun showEmailSignInScreen(request: SignInRequest) { navigated += "signIn" }
        override fun showEmailSignUp() { navigated += "signUp" }
        override fun closeCurrentScreen() { navigated += "close" }
    }

    /**
     * Each call makes its own repository and errors repository; the reducer and the interactors
     * that take them all receive these same two instances.
     */
    private fun controller(request: AdditionalInfoSignUpRequest): AdditionalInfoSignUpController {
        val graph = AppComponent.get()
        val repository = AdditionalInfoSignUpRepository(graph.repositoryDelegate)
        val errors = AdditionalInfoSignUpErrorsRepository(graph.repositoryDelegate)
        // With Dispatchers.Main as its context, the controller's coroutine work advances only when
        // the test idles the main looper.
        val controller = AdditionalInfoSignUpController(
            defaultCoroutineContext = Dispatchers.Main,
            uiUpdater = AdditionalInfoSignUpReducer(graph.dataLocker, repository, errors),
            baseControllerDependencies = graph.baseControllerDependencies,
            request = request,
            router = navigator,
            initAdditionalInfoSignUp = InitAdditionalInfoSignUp(graph.dataLocker, repository, errors),
            updateAdditionalInfoSignUp = UpdateAdditionalInfoSignUp(graph.dataLocker, repository),
            validateAdditionalInfoSignUp = ValidateAdditionalInfoSignUp(graph.dataLocker, repository, errors),
            uploadAdditionalInfoSignUp = UploadAdditionalInfoSignUp(graph.dataLocker, repository, graph.signUp()),
            userComponentInitializer = graph.settingsRepository,
            analyticsManager = graph.dealRepository,
            serverUrlResolver = graph.serverUrlResolver,
        )
        // A minimal owner whose registry is set straight to RESUMED, so a LiveData observer
        // attached to it is active at once.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        // Attached after the owner is resumed, so this observer receives values as soon as it is
        // attached.
        controller.connectionState.observe(owner) { commands += it }
        return controller
    }

    /**
     * Runs only main-looper work already due, without advancing the clock, for up to 300 rounds
     * with 20 ms real sleeps, about 6 s. It throws "timed out" if the condition never holds.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        error("timed out")
    }

    /**
     * The user has a first and last name but email = null, so the only data the tests add is the
     * e-mail passed to onEmailChanged.
     */
    private fun vkUserWithoutEmail() = AdditionalInfoSignUpRequest(
        socialNetwork = SocialNetwork.VK,
        user = AdditionalInfoSignUpRequest.SocialUser(email = null, firstName = "Bilby", lastName = "Lagotis", sex = null, tempAvatarGuid = null),
        socialToken = "vk-token",
        authMethod = AuthMethod.VK
    )

    @Test
    fun theAddedEmailCompletesTheSocialSignUp() {
        val controller = controller(vkUserWithoutEmail())
        // Idling after each controller call lets the work it posts finish before the next step.
        controller.notifyConnected(isFirstConnection = true)
        shadowOf(Looper.getMainLooper()).idle()
        controller.onEmailChanged("bilby@example.org")
        shadowOf(Looper.getMainLooper()).idle()

        controller.onSubmitClicked()
        // The route is taken only after the submit's server work, so the test polls until the
        // navigator records something.
        idleUntil { navigated.isNotEmpty() }

        // Exactly one route must be taken, the success screen, with no additional-info, close or
        // other call.
        assertEquals(listOf("success"), navigated)
        // single fails on zero or several accounts with this e-mail, so the sign-up must have
        // created exactly one.
        val account = server.store.accounts.single { it.email == "bilby@example.org" }
        assertEquals("Bilby", account.firstName)
        // The new account must also be the one the store marks as current.
        assertEquals(account.id, server.store.currentAccountId)
        assertTrue(AppComponent.get().settingsStore.isPlaying)
    }

    @Test
    fun aTakenEmailIsRefusedWithTheServersMessage() {
        // Registers the e-mail on the server first, so the submit below collides with an existing
        // account.
        server.store.addAccount("quokka@example.org", "secret", "Quokka")
        val controller = controller(vkUserWithoutEmail())
        controller.notifyConnected(isFirstConnection = true)
        shadowOf(Looper.getMainLooper()).idle()
        controller.onEmailChanged("quokka@example.org")
        shadowOf(Looper.getMainLooper()).idle()

        controller.onSubmitClicked()
        // The refusal arrives as a RequestDialog command rather than a route, so the test waits
        // for that.
        idleUntil { commands.any { it is NavigationCommand.RequestDialog } }

        val dialog = commands.filterIsInstance<NavigationCommand.RequestDialog>().single()
        // The message is asserted word for word, including the e-mail.
        assertEquals("The email quokka@example.org is already used", (dialog.request as InfoDialogRequest).message)
        // No route may be taken when the e-mail is refused.
        assertTrue(navigated.isEmpty())
    }
}
