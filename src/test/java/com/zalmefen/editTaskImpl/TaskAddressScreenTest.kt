package com.zalmefen.editTaskImpl

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.google.android.gms.common.GoogleApiAvailability
import com.zalmefen.R
import com.zalmefen.editTaskImpl.pages.address.android.TaskAddressActivity
import com.zalmefen.editTaskImpl.pages.address.android.TaskAddressFragment
import com.zalmefen.editTaskImpl.pages.address.navigation.Address
import com.zalmefen.editTaskImpl.pages.address.navigation.TaskAddressRequest
import com.zalmefen.editTaskImpl.pages.address.navigation.TaskAddressResult
import com.zalmefen.types.CategoryType
import com.zalmefen.types.LocationOption
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ProfileEndpoints
import stubs.server.ServerStandIn

/**
 * The task address page, opened from the intent that the root intent factory builds for its
 * request: it lists the request's addresses by point letter (the round-trip return row for a
 * courier task with round trip on); a row's delete button removes it; a long tap on the map adds
 * the server's address nearest to that point in the first empty slot; OK returns the list.
 */
@RunWith(RobolectricTestRunner::class)
class TaskAddressScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    /**
     * Held so that tearDown can destroy the activity built by open; it stays null if a test fails
     * before building one.
     */
    private var controller: ActivityController<TaskAddressActivity>? = null

    @After
    fun tearDown() {
        // Destroys the page after each test so its activity does not outlive the test.
        controller?.destroy()
    }

    /**
     * Each of up to 400 rounds advances the main looper by 20 ms, checks the condition, and sleeps
     * 20 ms of real time, which is about 8 s before the test fails with the message naming what it
     * waited for.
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
     * The meta-data is set on the package info before the activity is built, so it is already
     * present during setup.
     */
    private fun open(addresses: List<Address>, roundTrip: Boolean): TaskAddressActivity {
        // The Play services version that the map fragment asks for (library manifests are not merged).
        shadowOf(application.packageManager).getInternalMutablePackageInfo(application.packageName)
            .applicationInfo!!.metaData = Bundle().apply {
                putInt("com.google.android.gms.version", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
            }
        // The structure values and the unknown location option are passed as given; only the
        // addresses, the round-trip flag and the courier category vary the page's behaviour in
        // these tests.
        val request = TaskAddressRequest(
            addresses, TaskAddressRequest.TaskStructure(1, 2), LocationOption.UNKNOWN, roundTrip,
            CategoryType.COURIER.categoryId
        )
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(TaskAddressActivity::class.java.name, intent.component?.className)
        // Keeping the controller, not just the activity, is what lets tearDown destroy it later.
        controller = Robolectric.buildActivity(TaskAddressActivity::class.java, intent).setup()
        return controller!!.get()
    }

    /**
     * Builds strings such as "А Lenina 1" from each laid-out row, so the checks cover both the
     * letter and the text.
     */
    private fun rows(activity: TaskAddressActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.addressesRecycler)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            row.findViewById<TextView>(R.id.pointLetter).text.toString() + " " +
                row.findViewById<TextView>(R.id.addressText).text
        }
    }

    @Test
    fun listsTheAddressesRemovesOneAndReturnsTheRest() {
        val activity = open(
            listOf(
                Address("Lenina 1", 55.70, 37.60, null, "Moscow"),
                Address("Tverskaya 5", 55.76, 37.61, null, "Moscow"),
                Address("Arbat 10", 55.75, 37.59, null, "Moscow"),
            ),
            roundTrip = true
        )
        // Three addresses with round trip on give four rows, because the first address is repeated
        // at the end.
        waitFor("the rows") { rows(activity).size == 4 }
        // The letters follow list order, and the closing round-trip row reuses the first point's
        // letter.
        assertEquals(listOf("А Lenina 1", "Б Tverskaya 5", "В Arbat 10", "А Lenina 1"), rows(activity))
        assertEquals("Addresses", activity.title.toString())

        val list = activity.findViewById<RecyclerView>(R.id.addressesRecycler)
        // Child 1 is the Tverskaya row; its delete button removes just that address.
        list.getChildAt(1).findViewById<android.view.View>(R.id.deleteButton).performClick()
        waitFor("the row to go") { rows(activity).size == 3 }
        // After the removal Arbat moves up to Б, and the round-trip row still repeats Lenina 1
        // under А.
        assertEquals(listOf("А Lenina 1", "Б Arbat 10", "А Lenina 1"), rows(activity))

        shadowOf(activity).clickMenuItem(R.id.okItem)
        waitFor("the page to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The returned list holds only the two real addresses, without the repeated return row;
        // the round-trip flag comes back true as it was sent.
        assertEquals(
            TaskAddressResult(
                listOf(Address("Lenina 1", 55.70, 37.60, null, "Moscow"), Address("Arbat 10", 55.75, 37.59, null, "Moscow")),
                true
            ),
            shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT")
        )
    }

    @Test
    fun aLongTapOnTheMapFillsTheEmptySlotWithTheNearestAddress() {
        ProfileEndpoints.state(server.store).places +=
            ProfileEndpoints.Place("Nevsky 28", "Saint Petersburg", 30.33, 59.93)
        val activity = open(listOf(Address("Lenina 1", 55.70, 37.60, null, "Moscow")), roundTrip = false)
        waitFor("the rows") { rows(activity).size == 2 }
        // With one address and round trip off, the page shows that address plus one empty slot
        // labelled "Where to".
        assertEquals(listOf("А Lenina 1", "Б Where to"), rows(activity))

        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<TaskAddressFragment>().single()
        // Calls the controller directly with the same two numbers as the place's coordinates, in
        // the order this method takes them, instead of simulating a touch on the map view.
        fragment.controller.onMapLongClick(59.93, 30.33)
        // getOrNull keeps the wait from throwing while the list still has fewer than two rows.
        waitFor("the filled slot") { rows(activity).getOrNull(1) == "Б Nevsky 28" }
    }
}
