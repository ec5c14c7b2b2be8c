/*
 * Opens AuthActivity from an intent built by the app graph's root intent factory for an
 * AuthRequest of a given type, then runs it to resumed. It then checks that the one page
 * AuthFragment hosts matches that type. The two tests differ only in the type passed to firstPage.
 */
package com.zalmefen.authImpl.authentication.android

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.auth.AuthRequest
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.android.SignInFragment
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.android.SignUpFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * The sign-in screen as the app opens it: its request, through the root intent factory (the app's
 * ActivityIntentFactory), opens AuthActivity, whose AuthFragment shows the page the request names.
 */
@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {
    private val application = ApplicationProvider.getApplicationContext<Application>()

    init {
        // This runs in the constructor, so it precedes every test's intent creation and activity
        // build.
        ServerStandIn.shared().pointAppAt(application)
    }

    private fun firstPage(type: AuthRequest.Type): Fragment {
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, AuthRequest(type, null))!!
        // The intent's target is checked before launch, so a wrong mapping fails here rather than
        // later.
        assertEquals(AuthActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
        // Drains queued main-looper work so fragment transactions committed during setup have run
        // before the fragment managers are read.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one fragment is hosted, and the cast fails unless it is an
        // AuthFragment.
        val auth = activity.supportFragmentManager.fragments.single() as AuthFragment
        val page = auth.childFragmentManager.fragments.single()
        // The page must be both resumed and actually visible, not only added.
        assertTrue(page.isResumed && page.requireView().isShown)
        return page
    }

    @Test
    fun theSignInRequestOpensTheSignInPage() {
        assertTrue(firstPage(AuthRequest.Type.SIGN_IN) is SignInFragment)
    }

    @Test
    fun theSignUpRequestOpensTheSignUpPage() {
        assertTrue(firstPage(AuthRequest.Type.SIGN_UP) is SignUpFragment)
    }
}
