/*
 * Opens the certificates pager through the root intent factory with two certificates and
 * initialIndex 1. The test checks that the pager shows the second certificate's position and its
 * name. waitFor polls the main looper until both views hold the expected text. After that, the
 * assertions report any mismatch.
 */
package com.zalmefen.certificatesPagerImpl

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.certificatesPager.AllCertificatesRequest
import com.zalmefen.certificatesPagerImpl.android.CertificatesPagerActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The certificates pager as the profile opens it: AllCertificatesRequest through the root intent
 * factory opens CertificatesPagerActivity on the requested certificate, with its page title and
 * description.
 */
@RunWith(RobolectricTestRunner::class)
class CertificatesPagerScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Polls up to 200 rounds, each advancing the main looper by 50 ms. Unlike a failing wait, it
     * simply returns when the rounds run out, so the assertions below report what was shown.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theRequestOpensThePagerOnTheChosenCertificate() {
        // initialIndex is zero-based here: 1 selects the second of the two certificates. With a
        // list of size 2, the title therefore reads "2 of 2".
        val request = AllCertificatesRequest(
            certificates = listOf(
                AllCertificatesRequest.Certificate("http://127.0.0.1/first.jpg", "First course"),
                AllCertificatesRequest.Certificate("http://127.0.0.1/second.jpg", "Second course"),
            ),
            initialIndex = 1,
        )
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(CertificatesPagerActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(CertificatesPagerActivity::class.java, intent).setup().get()

        // The page position is read from subtitleView and the certificate's name from titleView.
        // The lambdas give null until the views exist.
        val title = { activity.findViewById<TextView>(R.id.subtitleView)?.text?.toString() }
        val description = { activity.findViewById<TextView>(R.id.titleView)?.text?.toString() }
        waitFor { title() == "2 of 2" && description() == "Second course" }
        assertEquals("2 of 2", title())
        assertEquals("Second course", description())
    }
}
