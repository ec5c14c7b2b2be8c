package com.zalmefen.authImpl.webSmsAuth

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.analytics.AuthMethod
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.authImpl.R
import com.zalmefen.authImpl.authentication.features.successSignUpOnboarding.navigation.SuccessSignUpOnboardingRequest
import com.zalmefen.authImpl.webSmsAuth.main.android.WebSmsAuthActivity
import com.zalmefen.authImpl.webSmsAuth.main.android.WebSmsAuthFragment
import com.zalmefen.authImpl.webSmsAuth.main.navigation.WebSmsAuthRequest
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.navigation.WebAuthAdditionalInfoRequest
import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.navigation.WebAuthDisabledAccountRequest
import com.zalmefen.base.navigation.IntentFactoryBinder
import com.zalmefen.designSystem.view.TextFieldView
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.pushPermission.PushPermissionRequest
import com.zalmefen.types.SocialNetwork
import navigation.IntentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * The web SMS sign-in as the app opens it: the root intent factory gives WebSmsAuthActivity for a
 * WebSmsAuthRequest (the test registers, through the factory's own binder, one that maps it as the
 * app's activity intent factory does and records every other request), the Application's graph
 * builds its component, and its pages talk to the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WebSmsAuthActivityTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    /**
     * Requests recorded by the test factory; both the recording and the reading lock this list.
     */
    private val requests = mutableListOf<NavigationRequest>()

    /** After the app's own factories opened the screen: records the screens it asks for next. */
    private fun recordNextScreens() {
        (AppComponent.get().rootIntentFactory as IntentFactoryBinder).setFactories(listOf(object : IntentFactory {
            // Records every request. Activity requests get an intent with the OTHER_SCREEN action
            // that carries the request, and all others get null.
            override fun createIntent(context: Context, request: NavigationRequest): Intent? {
                synchronized(requests) { requests += request }
                return when (request) {
                    is ActivityRequest -> Intent(OTHER_SCREEN).apply { putActivityRequest(request) }
                    else -> null
                }
            }
        }))
    }

    private fun open(): WebSmsAuthActivity {
        // The mapping is checked before recordNextScreens replaces the root factory's factories,
        // so this intent comes from the app's own factories.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, WebSmsAuthRequest(referralToken = null))
        assertEquals(WebSmsAuthActivity::class.java.name, intent?.component?.className)
        recordNextScreens()
        return Robolectric.buildActivity(WebSmsAuthActivity::class.java, intent).setup().get()
    }

    /**
     * Polls up to 250 times, idling the main looper and then sleeping 20 ms, which is about 5 s
     * plus idle time. It returns the first non-null value or fails with "no <what>".
     */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no $what")
    }

    private fun WebSmsAuthActivity.container() =
        supportFragmentManager.findFragmentById(R.id.fragment_container) as WebSmsAuthFragment

    /**
     * Returns the first recorded request that matches, or null, so it can serve directly as an
     * await condition.
     */
    private fun requested(match: (NavigationRequest) -> Boolean): NavigationRequest? =
        synchronized(requests) { requests.firstOrNull(match) }

    @Test
    fun theActivityShowsTheWebSignInPageOfTheServer() {
        val activity = open()

        // Waits until the WebView has loaded a URL, as recorded by its shadow.
        val url = await("page") { activity.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl } }

        val host = server.baseUrl.removePrefix("http://").substringBefore('/')
        assertTrue(url, url.startsWith("https://$host/web-view-signin?authProviders="))
        assertTrue(url, "SOCIAL_VK_ENABLED" in url && "SOCIAL_OK_ENABLED" in url && "SOCIAL_MAIL_ENABLED" in url)
        assertFalse(url, "TINKOFF_ID_ENABLED" in url)
    }

    @Test
    fun theAdditionalInfoFormSignsTheUserUpOnTheServer() {
        val activity = open()
        // Goes straight to the additional-info page through the container's controller, as if the
        // web page had returned a VK user called Ann Lee.
        activity.container().controller.openAdditionalInfo(
            WebAuthAdditionalInfoRequest(
                socialNetwork = SocialNetwork.VK,
                user = WebAuthAdditionalInfoRequest.SocialUser(null, "Ann", "Lee", null, null),
                socialToken = "vk-token",
                authMethod = AuthMethod.VK,
                promocode = null,
            )
        )
        val email = await("form") { activity.findViewById<TextFieldView>(R.id.emailField) }
        // The name field is looked up under R.id.passwordField.
        val name = activity.findViewById<TextFieldView>(R.id.passwordField)
        // Waits until the name from the social user has reached the field.
        await("the name from the social network") { name.text?.toString()?.takeIf { it == "Ann" } }

        email.setText("ann.lee@example.org")
        val consent = activity.findViewById<CheckBox>(R.id.rememberCheckBox)
        // The consent box is clicked only when it is visible, so the test passes whether or not
        // the consent is required.
        if (consent.isShown) consent.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.mainButtonGroup).performClick()

        // The sign-up counts as done when onboarding is requested, either directly or as the next
        // request behind the push permission screen.
        val done = await("the sign-up's next screen") {
            requested { it == SuccessSignUpOnboardingRequest || (it as? PushPermissionRequest)?.nextRequest == SuccessSignUpOnboardingRequest }
        }
        assertNotNull(done)
        // Exactly one account on the server must carry the entered e-mail, and it must be the one
        // that is signed in.
        val account = server.store.accounts.single { it.email == "ann.lee@example.org" }
        assertEquals("Ann" to "Lee", account.firstName to account.lastName)
        assertEquals(account.id, server.store.currentAccountId)
    }

    @Test
    fun theDisabledAccountIsRestoredOnTheServer() {
        // A signed-in account whose verification was declined, which the restore should reset.
        val account = server.store.addAccount("bob@example.org", "secret1", "Bob")
        account.verificationDeclined = true
        server.store.signIn(account)
        val activity = open()

        // Opens the disabled-account page with a name and a last-activity date, and waits until
        // both appear in the description text.
        activity.container().controller.openDisabledAccount(WebAuthDisabledAccountRequest("Bob", "2026-12-01"))
        val description = await("description") {
            activity.findViewById<TextView>(R.id.descriptionTextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
        }
        assertTrue(description, "Bob" in description && "2026-12-01" in description)

        activity.findViewById<View>(R.id.positiveButton).performClick()

        val menu = await("the menu") {
            requested { it is NavigationMenuRequest || it is PushPermissionRequest }
        }
        // Unwraps the push permission request, so the check applies to the menu request itself.
        val next = (menu as? PushPermissionRequest)?.nextRequest ?: menu
        assertTrue(next.toString(), next is NavigationMenuRequest && next.navigationAction is NavigationAction.ShowTellaNex)
        assertFalse(account.verificationDeclined)
    }

    private companion object {
        /**
         * Intent action of the recorded screens; no activity is registered for it in the shown
         * code.
         */
        const val OTHER_SCREEN = "test.other-screen"
    }
}
