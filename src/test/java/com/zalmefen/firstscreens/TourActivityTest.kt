/*
 * Opens the tour activity the way the launcher would, reads the texts it shows, then clicks and
 * waits for the activity it starts. Navigation and analytics go through FirstScreensGraph, which
 * is installed when the test instance is built. The started intent and the recorded events are
 * read back from that graph.
 */
package com.zalmefen.firstscreens

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.analytics.events.FirstOnboardingOpenedEvent
import app.analytics.events.SignInIntentEvent
import com.zalmefen.auth.TourRequest
import com.zalmefen.android.delegates.lazyIntentRequest
import com.zalmefen.authImpl.R
import com.zalmefen.authImpl.tour.android.TourActivity
import com.zalmefen.authImpl.webSmsAuth.main.navigation.WebSmsAuthRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The tour as the launcher opens it for a signed-out user (the intent TourActivity makes for the
 * request, which the app's activity intent factory returns for a TourRequest): it shows its first
 * page and Continue; Continue asks the navigation for the web SMS sign-in with the referral token.
 */
@RunWith(RobolectricTestRunner::class)
class TourActivityTest {

    /**
     * Installed at construction, before the activity is built and reads the container.
     */
    private val graph = FirstScreensGraph().apply { install() }

    @Test
    fun theTourShowsItsFirstPageAndContinueLeadsToSignIn() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = TourActivity.createIntent(context, TourRequest(makeScreenRoot = true, referralToken = "ref-1"))
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)

        // setup() takes the activity through create, start and resume, so its views exist and are
        // shown.
        val scenario = Robolectric.buildActivity(TourActivity::class.java, intent).setup()
        val activity = scenario.get()
        shadowOf(Looper.getMainLooper()).idle()

        val texts = visibleTexts(activity.window.decorView)
        // On failure, the message lists every visible text that was found.
        assertTrue(texts.toString(), context.getString(R.string.offer_type_first_text) in texts)
        assertTrue(texts.toString(), "Continue" in texts)

        activity.findViewById<TextView>(R.id.titleText).performClick()
        var started: Intent? = null
        // The start may be posted from background work, so the loop idles the main looper and
        // waits 20 ms between checks. It gives up after 100 tries, about two seconds, and once an
        // intent is found the remaining rounds do nothing.
        repeat(100) {
            if (started == null) {
                shadowOf(Looper.getMainLooper()).idle()
                started = shadowOf(activity).nextStartedActivity ?: run { Thread.sleep(20); null }
            }
        }
        assertEquals(FirstScreensGraph.REQUEST_ACTION, started?.action)
        // Reads back the request the root intent factory put into the intent.
        assertEquals(WebSmsAuthRequest("ref-1"), started!!.lazyIntentRequest<WebSmsAuthRequest>().value)
        assertTrue(graph.events.toString(), graph.events.containsAll(listOf(FirstOnboardingOpenedEvent, SignInIntentEvent)))
        scenario.pause().stop().destroy()
    }

    /**
     * Walks the view tree depth first. A view that is not shown drops its whole subtree, and only
     * TextView texts are kept.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
