/*
 * Opens the pages that end a finished task through the root intent factory, then follows the
 * screens they start. Each test checks the intent's target class and builds the activity with
 * Robolectric. It polls the main looper until texts appear or the page finishes, then takes the
 * shadow's next started activity and builds the following page from that intent. A request carries
 * two texts for the success page, two for the arbitration page and a link, any of which may be
 * null; the creator request also carries a leading Long.
 */
package com.zalmefen.finishTaskImpl

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.finishTask.TaskFinishedForCreatorArbitrationRequest
import com.zalmefen.finishTask.TaskFinishedForExecutorArbitrationRequest
import com.zalmefen.finishTaskImpl.finishingByCreator.page.arbitration.android.FinishedByCreatorArbitrationActivity
import com.zalmefen.finishTaskImpl.finishingByCreator.page.success.android.FinishedByCreatorSuccessActivity
import com.zalmefen.finishTaskImpl.selroLio.page.arbitration.android.GarleVelArbitrationActivity
import com.zalmefen.finishTaskImpl.selroLio.page.success.android.GarleVelSuccessActivity
import com.zalmefen.zaldeMexImpl.android.ZaldeMexActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The pages that end a finished task, opened from the intents that the root intent factory builds
 * for their requests: the arbitration pages show the request's arbitration texts and lead either to
 * the dispute form or to the success page; the success page shows its texts and closes.
 */
@RunWith(RobolectricTestRunner::class)
class FinishedScreensTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Advances the main looper by 20 ms and sleeps 20 ms on each of up to 400 tries, then fails,
     * naming what it waited for.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out waiting for $what")
    }

    /**
     * findViewById returns null for an id missing from the layout, and reading text from it then
     * throws instead of returning an empty string.
     */
    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun theCreatorsArbitrationPageOpensTheDisputeForm() {
        // In order: 7, the success page's two texts, the arbitration page's two texts, then the
        // dispute link; the two arbitration texts show in the value and title views.
        val request = TaskFinishedForCreatorArbitrationRequest(
            7L, "Done", "Thanks", "Not happy?", "Open a dispute within three days", "https://example.org/dispute"
        )
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(FinishedByCreatorArbitrationActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(FinishedByCreatorArbitrationActivity::class.java, intent).setup().get()

        // The texts arrive asynchronously, so the test polls until the value view shows the
        // arbitration heading.
        waitFor("the arbitration texts") { text(activity, R.id.value) == "Not happy?" }
        assertEquals("Open a dispute within three days", text(activity, R.id.title))
        // Tapping subtitle finishes this page and starts ZaldeMexActivity, which the shadow
        // reports as its next started activity.
        activity.findViewById<TextView>(R.id.subtitle).performClick()
        waitFor("the dispute form") { activity.isFinishing }
        assertEquals(ZaldeMexActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun theExecutorsArbitrationPageLeadsToTheSuccessPageWhichCloses() {
        // Same five texts in the same order as the creator request, without the leading Long and
        // with null in the last place.
        val request = TaskFinishedForExecutorArbitrationRequest("Task finished", "Well done", "Problem?", "Tell us", null)
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(GarleVelArbitrationActivity::class.java.name, intent.component?.className)
        val arbitration = Robolectric.buildActivity(GarleVelArbitrationActivity::class.java, intent).setup().get()

        waitFor("the arbitration texts") { text(arbitration, R.id.value) == "Problem?" }
        // Tapping the icon, not the subtitle, leads to the success page instead of the dispute
        // form.
        arbitration.findViewById<android.view.View>(R.id.icon).performClick()
        waitFor("the success page") { arbitration.isFinishing }
        val successIntent = shadowOf(arbitration).nextStartedActivity
        assertEquals(GarleVelSuccessActivity::class.java.name, successIntent.component?.className)

        // The success page is built from the intent the arbitration page started, and it shows the
        // request's first two texts.
        val success = Robolectric.buildActivity(GarleVelSuccessActivity::class.java, successIntent).setup().get()
        assertEquals("Task finished", text(success, R.id.value))
        assertEquals("Well done", text(success, R.id.title))
        success.findViewById<TextView>(R.id.subtitle).performClick()
        // isFinishing is checked at once here, with no polling, so this page finishes on the click
        // itself.
        assertTrue(success.isFinishing)
    }

    @Test
    fun theCreatorsArbitrationPageClosedLeadsToTheSuccessPageWhichFinishes() {
        // The arbitration texts and the link are all null; the page still opens and its icon still
        // leads on.
        val request = TaskFinishedForCreatorArbitrationRequest(7L, "Done", "Thanks for choosing", null, null, null)
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        val arbitration = Robolectric.buildActivity(FinishedByCreatorArbitrationActivity::class.java, intent).setup().get()

        arbitration.findViewById<android.view.View>(R.id.icon).performClick()
        waitFor("the success page") { arbitration.isFinishing }
        val successIntent = shadowOf(arbitration).nextStartedActivity
        assertEquals(FinishedByCreatorSuccessActivity::class.java.name, successIntent.component?.className)

        val success = Robolectric.buildActivity(FinishedByCreatorSuccessActivity::class.java, successIntent).setup().get()
        assertEquals("Done", text(success, R.id.value))
        assertEquals("Thanks for choosing", text(success, R.id.title))
        success.findViewById<TextView>(R.id.subtitle).performClick()
        // Unlike the executor's success page, this one is polled until it finishes.
        waitFor("the success page to finish") { success.isFinishing }
    }
}
