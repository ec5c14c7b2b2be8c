/*
 * Checks the wheels page end to end under Robolectric. Each test registers wheel controls for a
 * fresh category and subcategory in the shared server store, builds the page's intent from the app
 * graph's root intent factory, and drives the activity. Loading runs asynchronously, so waitFor
 * steps the main looper until the screen reaches the expected state. One test checks that the
 * fields show the texts for the request's ids and that OK hands the ids back. The other checks
 * that a subcategory lacking some wheel controls brings up a dialog fragment while the page stays
 * open.
 */
package com.zalmefen.editTaskImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.editTaskImpl.pages.wheels.android.WheelsActivity
import com.zalmefen.editTaskImpl.pages.wheels.navigation.WheelsRequest
import com.zalmefen.editTaskImpl.pages.wheels.navigation.WheelsResult
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.EditTaskEndpoints
import stubs.server.ServerStandIn

/**
 * The task editor's wheels page, opened from the intent that the root intent factory of the
 * Application's graph builds for its request: the choices of the request's subcategory come from
 * the server's config, the fields show the request's picks by their texts, and OK returns the ids.
 */
@RunWith(RobolectricTestRunner::class)
class WheelsScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The shared server is pointed at the application when the test instance is constructed,
     * before any activity is built.
     */
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store

    /**
     * Polls up to 400 rounds: each round advances the main looper's clock by 20 ms, checks the
     * condition, then sleeps 20 ms of real time so background work can progress, which is about 8
     * seconds of real sleep in all; then it throws, naming what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out waiting for $what")
    }

    @Test
    fun theFieldsShowTheServersChoicesAndOkReturnsTheIds() {
        // Fresh ids from the store keep this test's controls apart from any others added to the
        // shared store.
        val category = store.nextId()
        val subcategory = store.nextId()
        // Local helper that registers one control under this category, offered only for this
        // subcategory, with the same text as both of its names and the given id-to-text choices in
        // order.
        fun control(name: String, vararg values: Pair<Int, String>) = EditTaskEndpoints.addControl(
            store, EditTaskEndpoints.Control(category, listOf(subcategory), name, name, values.toList())
        )
        control("WheelCount", 4 to "4 wheels", 6 to "6 wheels")
        control("WheelRim", 1 to "Steel rims", 2 to "Alloy rims")
        control("WheelRadius", 15 to "R15", 16 to "R16")

        // The request's picks are count 6, rim 2 and radius 15, followed by the category and
        // subcategory ids.
        val request = WheelsRequest(6, 2, 15, category, subcategory)
        // The !! fails the test at once if no factory gives an intent for this request type; the
        // assertion then checks that the intent targets the wheels activity.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(WheelsActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(WheelsActivity::class.java, intent).setup().get()

        val count = activity.findViewById<TextView>(R.id.firstField)
        // The field shows its hint until the choices are loaded.
        waitFor("the choices") { count.text.toString() == "6 wheels" }
        // The second field shows the radius and the third shows the rim, so the order on screen is
        // not the order of the request's arguments.
        assertEquals("R15", activity.findViewById<TextView>(R.id.secondField).text.toString())
        assertEquals("Alloy rims", activity.findViewById<TextView>(R.id.thirdField).text.toString())

        shadowOf(activity).clickMenuItem(R.id.okItem)
        waitFor("the page to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result carries ids, not texts: 6, 2 and 15, the same as the request, because no
        // choice was changed.
        assertEquals(WheelsResult(6, 2, 15), shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT"))
    }

    @Test
    fun aSubcategoryWithoutTheWheelControlsShowsAnError() {
        val category = store.nextId()
        val subcategory = store.nextId()
        // Only the WheelCount control is registered, so the rim and radius choices are absent from
        // the config.
        EditTaskEndpoints.addControl(
            store, EditTaskEndpoints.Control(category, listOf(subcategory), "WheelCount", "WheelCount", listOf(4 to "4 wheels"))
        )
        // Rim and radius are null in this request; only the count has a pick.
        val request = WheelsRequest(4, null, null, category, subcategory)
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        val activity = Robolectric.buildActivity(WheelsActivity::class.java, intent).setup().get()

        // The dialog may be attached to the activity's fragment manager or to a fragment's child
        // manager, so both levels are searched.
        waitFor("the error") {
            activity.supportFragmentManager.fragments
                .flatMap { listOf(it) + it.childFragmentManager.fragments }
                .any { it is DialogFragment }
        }
        // The page stays open behind the error instead of finishing.
        assertFalse(activity.isFinishing)
    }
}
