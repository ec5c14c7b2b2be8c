/*
 * Checks the your-car page in a single walk-through. The test builds the page from the root intent
 * factory with a request for a car whose variant is null, then waits for the fields to fill. It
 * clicks the maker field and captures the launch of the maker page, feeds that launch a result
 * carrying a different car, and closes the page through the menu. The controller is kept in a
 * field so tearDown can destroy the activity. waitFor steps the main looper in 20 ms steps with
 * real sleeps in between and gives up after 400 rounds.
 */
package com.zalmefen.editTaskImpl

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.editTaskImpl.pages.car.briveTro.android.BriveTroActivity
import com.zalmefen.editTaskImpl.pages.car.yourCar.android.YourCarActivity
import com.zalmefen.editTaskImpl.pages.car.yourCar.navigation.YourCarRequest
import com.zalmefen.editTaskImpl.pages.car.yourCar.navigation.YourCarResult
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ServerStandIn

/**
 * The "your car" page, opened from the intent that the root intent factory builds for its request:
 * it shows the request's maker, year and model (the variant row hidden for a model without
 * variants); the maker field opens the maker page; the car the car pages hand back replaces the
 * shown one, and closing the page returns it.
 */
@RunWith(RobolectricTestRunner::class)
class YourCarScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private var controller: ActivityController<YourCarActivity>? = null

    init {
        // Points the shared server at the application at construction, before any activity exists.
        ServerStandIn.shared().pointAppAt(application)
    }

    @After
    fun tearDown() {
        controller?.destroy()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out waiting for $what")
    }

    @Test
    fun showsTheCarOpensTheMakersAndReturnsTheCarHandedBack() {
        // Positional arguments: maker id and name, model id and name, a null variant id and name,
        // a flag, and the year; the null variant is what the hidden variant row below depends on.
        val request = YourCarRequest(7L, "Nu motors", 70L, "Nu One", null, null, false, 2012)
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(YourCarActivity::class.java.name, intent.component?.className)
        controller = Robolectric.buildActivity(YourCarActivity::class.java, intent).setup()
        val activity = controller!!.get()
        // On screen, the first field is the maker, the second the model, the third the variant and
        // the fourth the year.
        val maker = activity.findViewById<TextView>(R.id.firstField)
        val year = activity.findViewById<TextView>(R.id.fourthField)
        val model = activity.findViewById<TextView>(R.id.secondField)
        val variant = activity.findViewById<TextView>(R.id.thirdField)

        // Waiting on the maker alone is enough; the other fields are read straight after it fills.
        waitFor("the car") { maker.text.toString() == "Nu motors" }
        assertEquals("2012", year.text.toString())
        assertEquals("Nu One", model.text.toString())
        assertEquals(View.GONE, variant.visibility)
        assertEquals("Your car", activity.title.toString())

        maker.performClick()
        // peek leaves the launch in the queue, so the next line can still take it.
        waitFor("the maker page") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BriveTroActivity::class.java.name, started.intent.component?.className)

        val picked = YourCarResult(8L, "Xi motors", 80L, "Xi Wagon", 81L, "Xi Wagon 2.0", true, 2015)
        // Delivers a result to the launch just taken, as if the maker page had finished with OK
        // and put the new car in EXTRA_RESULT.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("EXTRA_RESULT", picked))
        waitFor("the picked car") { maker.text.toString() == "Xi motors" }
        // The handed-back car has a variant, so the row that was hidden now shows its text.
        assertEquals("Xi Wagon 2.0", variant.text.toString())
        assertEquals(View.VISIBLE, variant.visibility)

        // Closing through the menu returns the car now shown, which is the handed-back one, not
        // the request's car.
        shadowOf(activity).clickMenuItem(R.id.action_close)
        waitFor("the page to close") { activity.isFinishing }
        assertFalse(shadowOf(activity).resultIntent == null)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(picked, shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT"))
    }
}
