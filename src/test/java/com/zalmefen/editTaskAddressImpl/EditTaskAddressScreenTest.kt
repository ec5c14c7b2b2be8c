/*
 * Runs the address editor end to end under Robolectric against ServerStandIn: the test seeds an
 * account, two places and one recent search, builds the editor's intent through the app graph's
 * root intent factory and opens the activity. Every check goes through waitFor, which takes turns
 * advancing the main looper and sleeping, then reads the list's laid-out rows with rows. The typed
 * query replaces the recent rows with suggestions. A tap must finish the activity with RESULT_OK
 * and a result that carries the request's uuid.
 */
package com.zalmefen.editTaskAddressImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.designSystem.view.TextFieldView
import com.zalmefen.editTaskAddress.EditTaskAddressRequest
import com.zalmefen.editTaskAddress.EditTaskAddressResult
import com.zalmefen.editTaskAddressImpl.android.EditTaskAddressActivity
import java.time.Duration
import java.util.UUID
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
 * The address editor, opened from the intent that the root intent factory builds for its request
 * (the wizard's addresses page asks for it): with nothing typed it lists the user's recent
 * addresses from the server; typed text lists the server's suggestions, and a tapped suggestion is
 * looked up on the server and returned with its coordinates, locality and the request's uuid.
 */
@RunWith(RobolectricTestRunner::class)
class EditTaskAddressScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store
    private var controller: ActivityController<EditTaskAddressActivity>? = null

    @After
    fun tearDown() {
        // Destroying the activity and then idling the main looper runs the work that destruction
        // posts before the next test starts.
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls the condition up to 400 times. Each round advances the paused main looper by 20 ms of
     * virtual time, checks, then sleeps 20 ms of real time for work on other threads. A timeout
     * therefore comes after about 8 s of each and fails with the description.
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
     * Reads only the RecyclerView's attached children, not every adapter item, and casts each one
     * to TextView, so a row whose root is another view type throws ClassCastException.
     */
    private fun rows(list: RecyclerView): List<String> {
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun listsTheRecentAddressesThenTheSuggestionsAndReturnsTheTappedOne() {
        val me = store.addAccount("address.me@example.org", "secret", "Lida")
        store.signIn(me)
        // The account's id is written to the settings store before the activity is built.
        AppComponent.get().settingsStore.duration = me.id
        val geo = ProfileEndpoints.state(store)
        geo.places.clear()
        val kazan = ProfileEndpoints.Place("Bauman street 5", "Kazan", 49.11, 55.79)
        geo.places += kazan
        geo.places += ProfileEndpoints.Place("Tverskaya 7", "Moscow", 37.61, 55.76)
        // Only the Moscow place is among the profile's searched addresses, so the recent list must
        // show that single row while Kazan can only be found by searching.
        geo.profile(me.id).searchedAddresses += geo.places[1]

        val uuid = UUID.randomUUID()
        // The factory returns a nullable intent; if it has no route for the request, !! fails the
        // test with a NullPointerException.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, EditTaskAddressRequest(uuid = uuid))!!
        assertEquals(EditTaskAddressActivity::class.java.name, intent.component?.className)
        controller = Robolectric.buildActivity(EditTaskAddressActivity::class.java, intent).setup()
        val activity = controller!!.get()
        val list = activity.findViewById<RecyclerView>(R.id.addressList)

        waitFor("the recent addresses") { (list.adapter?.itemCount ?: 0) == 1 }
        assertEquals(listOf("Tverskaya 7"), rows(list))

        activity.findViewById<TextFieldView>(R.id.searchText).textField.setText("bauman")
        // Both checks are needed: a count of 1 could still be the recent row, so the row's text
        // must also have become street, comma, locality.
        waitFor("the suggestions") { list.adapter?.itemCount == 1 && rows(list) == listOf("Bauman street 5, Kazan") }

        list.getChildAt(0).performClick()
        waitFor("the editor to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The coordinates come back in swapped order: the place built with 49.11, 55.79 is
        // expected as an address with 55.79, 49.11, followed by its locality, then null in the
        // result's second slot and the request's uuid.
        assertEquals(
            EditTaskAddressResult(EditTaskAddressResult.Address("Bauman street 5", 55.79, 49.11, "Kazan"), null, uuid),
            shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT")
        )
    }
}
