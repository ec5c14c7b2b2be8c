/*
 * Drives a DisabledAccountFragment inside a bare BaseActivity host under Robolectric, after
 * seeding the shared ServerStandIn with a signed-in account whose verificationDeclined flag is
 * set. The fragment is committed synchronously. The test then alternates idling the main looper
 * with short sleeps, because the page's work finishes off the main thread. It first waits for the
 * title to fill, then clicks the message text and waits for the flag on the server's account to
 * clear.
 */
package com.zalmefen.authImpl.authentication.pages

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.zalmefen.R
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.authImpl.authentication.pages.disabledAccount.android.DisabledAccountFragment
import com.zalmefen.authImpl.authentication.pages.disabledAccount.navigation.DisabledAccountRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * The disabled account page as AuthFragment shows it: it tells whose account is disabled and when
 * it was last active, and its restore button restores the verification on the server.
 */
@RunWith(RobolectricTestRunner::class)
class DisabledAccountFragmentTest {

    /**
     * An empty BaseActivity subclass, so the fragment attaches to an activity of the app's base
     * type.
     */
    class Host : BaseActivity()

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * pointAppAt runs when the test instance is built, so it always precedes the account set-up in
     * the test body.
     */
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    @Test
    fun itShowsWhoseAccountItIsAndRestoresIt() {
        // The account is signed in first; the declined flag set next is what the restore click
        // must clear.
        val account = server.store.addAccount("dunnart@example.org", "secret", "Dunnart").also { server.store.signIn(it) }
        account.verificationDeclined = true
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = DisabledAccountFragment.newInstance(DisabledAccountRequest("Dunnart", "2026-12-01"))
        // commitNow attaches the fragment at once, so requireView below has a view after one idle.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val view = fragment.requireView()
        // The page's reducer answers on the app's background dispatcher.
        repeat(300) {
            // Only idles while the title is empty; once it fills, the remaining rounds do nothing,
            // so the wait is at most about 300 × 20 ms = 6 s before the assertion runs regardless.
            if (view.findViewById<TextView>(R.id.titleText).text.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        assertEquals(
            "The account of Dunnart is disabled. Last activity: 2026-12-01",
            view.findViewById<TextView>(R.id.titleText).text.toString()
        )

        // In this layout, clicking the message text is what triggers the restore.
        view.findViewById<TextView>(R.id.messageText).performClick()
        repeat(300) {
            // Watches the account object itself, which the server store changes when the restore
            // reaches it.
            if (account.verificationDeclined) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        assertFalse(account.verificationDeclined)
    }
}
