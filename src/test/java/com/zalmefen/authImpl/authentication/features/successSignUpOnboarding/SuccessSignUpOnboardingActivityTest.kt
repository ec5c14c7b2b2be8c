/*
 * Opens the onboarding screen from the root intent factory's intent and collects every visible
 * text in its view tree to check the three offers. It then taps the first offer and polls for the
 * activity it starts. That intent must target NavigationMenuActivity and carry the expected
 * NavigationMenuRequest, read back through lazyIntentRequest. A later tap on the second offer must
 * start nothing.
 */
package com.zalmefen.authImpl.authentication.features.successSignUpOnboarding

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.android.delegates.lazyIntentRequest
import com.zalmefen.authImpl.authentication.features.successSignUpOnboarding.android.SuccessSignUpOnboardingActivity
import com.zalmefen.authImpl.authentication.features.successSignUpOnboarding.navigation.SuccessSignUpOnboardingRequest
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * The onboarding after sign-up as its request opens it (through the app's root intent factory): it
 * offers the first steps, and the step chosen opens the navigation menu on that step; only the
 * first choice counts.
 */
@RunWith(RobolectricTestRunner::class)
class SuccessSignUpOnboardingActivityTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    init {
        ServerStandIn.shared().pointAppAt(application)
    }

    private fun open(): Activity {
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, SuccessSignUpOnboardingRequest)!!
        assertEquals(SuccessSignUpOnboardingActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(SuccessSignUpOnboardingActivity::class.java, intent).setup().get()
    }

    /**
     * Polls up to 250 rounds, each advancing the looper 50 ms of simulated time and sleeping 20 ms
     * of real time. It returns the first started intent, or null if none comes.
     * nextStartedActivity removes the intent it returns, so a later call sees only newer starts.
     */
    private fun nextStarted(activity: Activity): Intent? {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun becomingAnExecutorOpensTheMenuOnVerification() {
        val activity = open()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = texts(activity.window.decorView)
        // The collected list is the failure message, so a mismatch shows every text found.
        assertTrue(texts.toString(), texts.containsAll(listOf("Become an executor", "Create a task", "Or just see all tasks")))

        activity.findViewById<View>(R.id.firstLayout).performClick()
        val started = nextStarted(activity)

        assertEquals(NavigationMenuActivity::class.java.name, started?.component?.className)
        // The request is compared by equality: the first argument true and the ShowVerification
        // action.
        assertEquals(
            NavigationMenuRequest(true, navigationAction = NavigationAction.ShowVerification),
            started!!.lazyIntentRequest<NavigationMenuRequest>().value
        )

        // The first choice is the one taken: another tap opens nothing more.
        activity.findViewById<View>(R.id.secondLayout).performClick()
        // 500 ms of looper time lets any start from the second tap surface before checking that
        // none did; the first start was already consumed by nextStarted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /**
     * Depth-first walk returning each shown TextView's non-blank text, parent before children.
     * isShown also checks ancestors, so a hidden subtree adds nothing. Only ViewGroups recurse;
     * any other view contributes at most its own text.
     */
    private fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()
        return listOfNotNull(own) + children
    }
}
