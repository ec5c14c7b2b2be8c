/*
 * Builds an EmailSignUpController by hand from AppComponent's graph. One EmailSignUpRepository is
 * shared by the reducer and the init, update and upload interactors, and an AuthNavigator only
 * records which screen it was asked for. Navigation commands the controller emits through
 * connectionState are gathered by an always-resumed lifecycle owner. Each test connects, types an
 * e-mail and a padded name, clicks sign-up, then polls the main looper until a navigator call or a
 * matching command arrives.
 */
package com.zalmefen.authImpl.authentication.pages

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.auth.AuthRequest
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.navigation.SignInRequest
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.navigation.AdditionalInfoSignUpRequest
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors.EmailSignUpReducer
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors.InitEmailSignUp
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors.UpdateEmailSignUp
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors.UploadEmailSignUp
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.presentation.EmailSignUpAnalytics
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.presentation.EmailSignUpController
import com.zalmefen.authImpl.authentication.presentation.AuthNavigator
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import emailsignup.EmailSignUpRepository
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
 * The e-mail sign-up page's controller over the app's graph and the server stand-in: a new e-mail
 * and name make an account whose session starts, then the success screen follows; an e-mail the
 * server already knows is refused with its message, and the dialog's positive button opens sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class EmailSignUpControllerTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    /**
     * Every observed NavigationCommand in arrival order; the tests filter it by type.
     */
    private val commands = mutableListOf<NavigationCommand>()
    /**
     * One tag per navigator call in call order, so a one-element list proves there was exactly one
     * navigation.
     */
    private val navigated = mutableListOf<String>()

    private val navigator = object : AuthNavigator {
        override fun showDisabledAccount(userName: String, lastActivity: String) { navigated += "disabled" }
        override fun showSuccessSignUpScreen() { navigated += "success" }
        override fun showAdditionalInfoSignUp(additionalInfoSignUpRequest: AdditionalInfoSignUpRequest) { navigated += "additional" }
        override fun showEmailSignInScreen(request: SignInRequest) { navigated += "signIn" }
        override fun showEmailSignUp() { navigated += "signUp" }
        override fun closeCurrentScreen() { navigated += "close" }
    }

    private fun controller(): EmailSignUpController {
        val graph = AppComponent.get()
        // This single repository goes to the reducer and all three interactors, each with the same
        // dataLocker, so what one writes the others read.
        val repository = EmailSignUpRepository(graph.repositoryDelegate)
        // Dispatchers.Main puts the controller's coroutines on Robolectric's main looper, which is
        // why idling that looper drives them.
        val controller = EmailSignUpController(
            defaultCoroutineContext = Dispatchers.Main,
            uiUpdater = EmailSignUpReducer(graph.dataLocker, repository),
            baseControllerDependencies = graph.baseControllerDependencies,
            emailSignUpAnalytics = EmailSignUpAnalytics(graph.dealRepository),
            navigationAction = null,
            authRouter = navigator,
            resourcesManager = graph.resourceManager,
            initEmailSignUp = InitEmailSignUp(graph.dataLocker, repository),
            updateEmailSignUp = UpdateEmailSignUp(graph.dataLocker, repository),
            serverUrlResolver = graph.serverUrlResolver,
            uploadEmailSignUp = UploadEmailSignUp(graph.dataLocker, repository, graph.settingsRepository, graph.signUp()),
            analyticsManager = graph.dealRepository,
            getCurrentProfile = graph.ratingsCache,
            pushPermissionManager = graph.analytics,
        )
        // LiveData delivers only to owners that are at least STARTED, so without the RESUMED state
        // set below, commands would stay empty.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        controller.connectionState.observe(owner) { commands += it }
        return controller
    }

    /**
     * Idles before each check, so work already queued is seen at once; after 300 rounds of 20 ms
     * it fails with "timed out" rather than reaching the assertions.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        error("timed out")
    }

    private fun fill(controller: EmailSignUpController, email: String, name: String) {
        // The looper is idled after connecting so the first-connection work has run before the
        // field edits arrive.
        controller.notifyConnected(isFirstConnection = true)
        shadowOf(Looper.getMainLooper()).idle()
        controller.onEmailChanged(email)
        // The name is padded with spaces; the first test expects firstName to be the bare name, so
        // the sign-up path trims it.
        controller.onNameChanged(" $name ")
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aNewEmailSignsUpAndTheSuccessScreenFollows() {
        val controller = controller()
        fill(controller, "echidna@example.org", "Echidna")

        controller.onSignUpButtonClicked()
        // Waits for any navigator call at all; the next line then demands that it was exactly one,
        // the success screen.
        idleUntil { navigated.isNotEmpty() }

        assertEquals(listOf("success"), navigated)
        val account = server.store.accounts.single { it.email == "echidna@example.org" }
        assertEquals("Echidna", account.firstName)
        assertEquals(account.id, server.store.currentAccountId)
        // A successful sign-up also leaves isPlaying set in the app's settings store.
        assertTrue(AppComponent.get().settingsStore.isPlaying)
    }

    @Test
    fun aTakenEmailIsRefusedAndItsDialogLeadsToSignIn() {
        // The account exists before the controller is built, so the upload collides with it.
        server.store.addAccount("platypus@example.org", "secret", "Platypus")
        val controller = controller()
        fill(controller, "platypus@example.org", "Another")

        controller.onSignUpButtonClicked()
        // A refusal arrives as a RequestDialog command, not as a navigator call.
        idleUntil { commands.any { it is NavigationCommand.RequestDialog } }
        val dialog = commands.filterIsInstance<NavigationCommand.RequestDialog>().single()
        assertEquals("The email platypus@example.org is already used", (dialog.request as InfoDialogRequest).message)
        assertTrue(navigated.isEmpty())

        // The dialog's answer is handed back under the dialog's own requestCode; PositivePressed
        // is what turns into the sign-in activity request checked below.
        controller.onNavigationResult(dialog.requestCode, InfoDialogResult(InfoDialogResult.Action.PositivePressed, null), null)
        idleUntil { commands.any { it is NavigationCommand.RequestActivity } }
        val signIn = commands.filterIsInstance<NavigationCommand.RequestActivity>().single()
        assertEquals(AuthRequest(AuthRequest.Type.SIGN_IN, null), signIn.request)
    }
}
