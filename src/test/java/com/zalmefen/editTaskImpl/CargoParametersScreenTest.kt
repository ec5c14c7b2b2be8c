/*
 * Opens the cargo parameters page directly from its request under Robolectric, with lift, floor
 * and condition controls seeded in ServerStandIn under new category and subcategory ids. Each test
 * waits for the unloading lift's text as the sign that the config has loaded. It then checks the
 * shown values, presses the OK menu item and compares the returned CargoParametersResult. The
 * result repeats the request's values after its two ids, except for any value changed on the page.
 * Lift values get their titles from the control's value list, where 1 is "No lift" and 2 is
 * "Passenger lift".
 */
package com.zalmefen.editTaskImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.editTaskImpl.pages.cargoParameters.activity.CargoParametersActivity
import com.zalmefen.editTaskImpl.pages.cargoParameters.navigation.CargoParametersRequest
import com.zalmefen.editTaskImpl.pages.cargoParameters.navigation.CargoParametersResult
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.EditTaskEndpoints
import stubs.server.ServerStandIn

/**
 * The task editor's cargo parameters page, opened from the intent that the root intent factory of
 * the Application's graph builds for its request: the floors and lifts show from the request and
 * the server's config, and OK returns them (no sizes, as none were given); a lift picked for
 * loading is returned as the loading lift, the unloading lift staying as it was.
 */
@RunWith(RobolectricTestRunner::class)
class CargoParametersScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Polls up to 400 times, advancing the main looper 20 ms and sleeping 20 ms each round, so
        // it fails after about 8 s.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out waiting for $what")
    }

    @Test
    fun theFloorsAndLiftsShowAndOkReturnsThem() {
        val category = store.nextId()
        val subcategory = store.nextId()
        // Builds one control for this test's category and subcategory, using its name as its
        // title, so the lift titles shown on the page come straight from the value pairs.
        fun control(name: String, type: Int, vararg values: Pair<Int, String>) = EditTaskEndpoints.addControl(
            store, EditTaskEndpoints.Control(category, listOf(subcategory), name, name, values.toList(), type)
        )
        control("LoadingLift", 1, 1 to "No lift", 2 to "Passenger lift")
        control("UnloadingLift", 1, 1 to "No lift", 2 to "Passenger lift")
        control("LoadingFloor", 3)
        control("UnloadingFloor", 3)
        control("Conditional", 2, 1 to "Lifting")

        // The request's 1 in the ninth slot shows as "No lift" for the loading lift and its
        // closing 2 as "Passenger lift" for the unloading lift, while its 3 shows in the first
        // disclosure.
        val request = CargoParametersRequest(category, subcategory, 120.0, null, null, null, true, 3, 1, null, 2)
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(CargoParametersActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(CargoParametersActivity::class.java, intent).setup().get()

        // Waits on the unloading lift first because its text appears only once the lift control's
        // values have loaded.
        waitFor("the unloading lift") { activity.findViewById<TextView>(R.id.fourthDisclosure).text.toString() == "Passenger lift" }
        assertEquals("3", activity.findViewById<TextView>(R.id.firstDisclosure).text.toString())
        assertEquals("No lift", activity.findViewById<TextView>(R.id.secondDisclosure).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.thirdLayout).visibility)

        shadowOf(activity).clickMenuItem(R.id.okItem)
        waitFor("the page to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Nothing was edited, so the result is the request without its category and subcategory;
        // the three size slots stay null.
        assertEquals(
            CargoParametersResult(120.0, null, null, null, true, 3, 1, null, 2),
            shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT")
        )
    }

    @Test
    fun aLiftPickedForLoadingIsReturnedAsTheLoadingLift() {
        val category = store.nextId()
        val subcategory = store.nextId()
        fun control(name: String, type: Int, vararg values: Pair<Int, String>) = EditTaskEndpoints.addControl(
            store, EditTaskEndpoints.Control(category, listOf(subcategory), name, name, values.toList(), type)
        )
        control("LoadingLift", 1, 1 to "No lift", 2 to "Passenger lift")
        control("UnloadingLift", 1, 1 to "No lift", 2 to "Passenger lift")
        // The loading lift is null here and the unloading lift is 2.
        val request = CargoParametersRequest(category, subcategory, null, null, null, null, true, null, null, null, 2)
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        val activity = Robolectric.buildActivity(CargoParametersActivity::class.java, intent).setup().get()
        waitFor("the unloading lift") { activity.findViewById<TextView>(R.id.fourthDisclosure).text.toString() == "Passenger lift" }

        // The loading lift's picker opens at its first choice; OK picks it.
        activity.findViewById<View>(R.id.secondDisclosure).performClick()
        var picker: DialogFragment? = null
        // Searches the activity's fragments and their direct children only, keeping the first
        // DialogFragment in the captured var so it can be used after waiting.
        waitFor("the lift picker") {
            picker = activity.supportFragmentManager.fragments
                .flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<DialogFragment>().firstOrNull()
            picker != null
        }
        picker!!.requireDialog().findViewById<View>(R.id.tvOkButton).performClick()
        // Picking the first choice, value 1, turns the loading lift into "No lift", while the
        // unloading lift keeps "Passenger lift".
        waitFor("the loading lift") { activity.findViewById<TextView>(R.id.secondDisclosure).text.toString() == "No lift" }
        assertEquals("Passenger lift", activity.findViewById<TextView>(R.id.fourthDisclosure).text.toString())

        shadowOf(activity).clickMenuItem(R.id.okItem)
        waitFor("the page to close") { activity.isFinishing }
        // Only the loading lift changes, from null in the request to 1; the unloading lift's 2 and
        // the other values are returned as given.
        assertEquals(
            CargoParametersResult(null, null, null, null, true, null, 1, null, 2),
            shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT")
        )
    }
}
