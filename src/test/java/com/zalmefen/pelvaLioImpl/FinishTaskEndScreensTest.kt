/*
 * Opens the two finish-task end screens from the intents the root intent factory builds and works
 * them through their views. Both tests act right after setup() and check the outcome without
 * running the looper, so each click must take effect during the click itself.
 */
package com.zalmefen.pelvaLioImpl

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.pelvaLioImpl.finishWithArbitration.FinishTaskFinishWithArbitrationActivity
import com.zalmefen.pelvaLioImpl.finishWithArbitration.FinishTaskFinishWithArbitrationRequest
import com.zalmefen.pelvaLioImpl.finishWithSuccess.FinishTaskFinishWithSuccessActivity
import com.zalmefen.pelvaLioImpl.finishWithSuccess.FinishTaskFinishWithSuccessRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The end screens of finishing a task, opened from the intents that the root intent factory builds
 * for their requests: the success screen shows the request's title and description and Close ends
 * it; the arbitration screen's button leaves it for the dispute form.
 */
@RunWith(RobolectricTestRunner::class)
class FinishTaskEndScreensTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theScreenShowsTheRequestsTextsAndCloses() {
        // The request's two strings must appear verbatim in the title and description views below.
        val request = FinishTaskFinishWithSuccessRequest("Task finished", "Thank you for the review")
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(FinishTaskFinishWithSuccessActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(FinishTaskFinishWithSuccessActivity::class.java, intent).setup().get()

        assertEquals("Task finished", activity.findViewById<TextView>(R.id.titleTextView).text.toString())
        assertEquals("Thank you for the review", activity.findViewById<TextView>(R.id.descriptionTextView).text.toString())
        activity.findViewById<TextView>(R.id.closeButton).performClick()
        // isFinishing is read right after the click with no looper idling, so Close must call
        // finish during the click.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theArbitrationButtonLeavesTheScreen() {
        // The third argument is null. The test checks only that the button finishes the activity,
        // not which screen it starts.
        val request = FinishTaskFinishWithArbitrationRequest("We will look into it", "Dispute opened", null)
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(FinishTaskFinishWithArbitrationActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(FinishTaskFinishWithArbitrationActivity::class.java, intent).setup().get()

        activity.findViewById<TextView>(R.id.arbitrationButton).performClick()
        assertTrue(activity.isFinishing)
    }
}
