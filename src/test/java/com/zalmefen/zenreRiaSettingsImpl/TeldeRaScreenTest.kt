/*
 * Builds task-subscription data in the shared server's Store for a new signed-in account and opens
 * TeldeRaActivity through the root intent factory. The tests then click through the list and its
 * pages and wait until the Store holds what was sent. Every check goes through waitFor, which
 * idles the main looper and sleeps between polls, because server calls and list updates finish at
 * times the test cannot know. All tests share one Store. signedInWithSubscriptions clears and
 * refills the metro stations and districts, and each test uses its own email. Cities and
 * categories are only ever added to.
 */
package com.zalmefen.zenreRiaSettingsImpl

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.designSystem.view.CellCheckBoxCommentView
import com.zalmefen.designSystem.view.CellCommentView
import com.zalmefen.zenreRiaSettings.TeldeRaRequest
import com.zalmefen.zenreRiaSettingsImpl.android.TeldeRaActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ProfileEndpoints
import stubs.server.ServerStandIn
import stubs.server.SettingsNotificationsEndpoints
import stubs.server.Store
import stubs.server.TorteDorEndpoints

/**
 * The task subscription settings as the menu opens them (TeldeRaRequest through the root intent
 * factory): the list shows the server's subscriptions and sends a switched notification method; the
 * region, metro and subcategory pages send what was chosen and go back.
 */
@RunWith(RobolectricTestRunner::class)
class TeldeRaScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The tests write setup data straight into this Store and read from it what the app sent.
     */
    private val store = ServerStandIn.shared().store

    init {
        // Runs when each test instance is created, so the app talks to the shared server before
        // any request is built.
        ServerStandIn.shared().pointAppAt(application)
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // A 15-second wall-clock limit; each round advances the looper 20 ms and sleeps 20 ms. On
        // timeout, check throws IllegalStateException naming what was awaited.
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** A signed-in account in a city with three metro stations (one chosen) and two districts (all chosen). */
    private fun signedInWithSubscriptions(email: String): Pair<Store.Account, List<Store.District>> {
        val account = store.addAccount(email, "secret71", "Vera").also { store.signIn(it) }
        AppComponent.get().settingsStore.duration = account.id
        // The city takes its id from store.nextId and the profile points at it; the list test
        // expects the city's name in the second cell.
        val city = Store.City(store.nextId(), "Tver", "Tver Oblast", "Russia").also { store.cities += it }
        ProfileEndpoints.state(store).profile(account.id).cityId = city.id
        val stations = listOf("Arbatskaya", "Kievskaya", "Smolenskaya").map { Store.MetroStation(store.nextId(), it, "0A6F20") }
        // Clearing first keeps stations from earlier tests out, so the metro page shows exactly
        // these three rows plus its select-all row: four in all.
        store.metroStations.clear()
        store.metroStations += stations
        // With metroType 2 and one chosen id, the list is expected to read "Selected 1 station".
        account.metroType = 2
        account.metroStationIds = listOf(stations[0].id)
        val districts = listOf("Central", "Zavolzhsky").map { Store.District(store.nextId(), it) }
        store.districts.clear()
        store.districts += districts
        // With districtType 3 and no district ids, the list is expected to read "All regions";
        // after one district is chosen, the region test expects districtType 2.
        account.districtType = 3
        // Starts at 2; the list test waits for 6 after the push switch is clicked.
        SettingsNotificationsEndpoints.taskSubscription(store, account.id).notificationsTypes = 2
        // The districts are returned so the region test can compare the ids sent back.
        return account to districts
    }

    private fun open(): TeldeRaActivity {
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, TeldeRaRequest)!!
        assertEquals(TeldeRaActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(TeldeRaActivity::class.java, intent).setup().get()
        // The scroll view turns visible once the subscriptions have loaded; the tests read no cell
        // before that.
        waitFor("the subscriptions") {
            activity.findViewById<View>(R.id.settings_notifications_scroll_view)?.visibility == View.VISIBLE
        }
        return activity
    }

    private fun TeldeRaActivity.cell(id: Int) = findViewById<CellCommentView>(id)

    /** Waits until the page's list holds [count] rows and returns it. */
    private fun TeldeRaActivity.rows(what: String, count: Int): RecyclerView {
        var list: RecyclerView? = null
        waitFor(what) {
            // The list is looked up again on every round, so a RecyclerView that appears later is
            // still found.
            list = findViewById(R.id.list)
            (list?.childCount ?: 0) == count
        }
        return list!!
    }

    @Test
    fun requestOpensTheSubscriptionsAndTheSwitchedPushReachesTheServer() {
        val (account, _) = signedInWithSubscriptions("teldera-list@example.org")
        val activity = open()

        // The second cell pairs the city's name with the station count set in setup.
        assertEquals("Tver", activity.cell(R.id.settings_notifications_comment_cell_second).text.toString())
        assertEquals("Selected 1 station", activity.cell(R.id.settings_notifications_comment_cell_second).comment)
        assertEquals("All regions", activity.cell(R.id.settings_notifications_comment_cell_third).comment)

        // Each switch shows its label beside it.
        val labels = listOf(R.id.settings_notifications_switch_cell_first, R.id.settings_notifications_switch_cell_second,
            R.id.settings_notifications_switch_cell_third).map { activity.findViewById<View>(it).findViewById<TextView>(R.id.caption) }
        // isShown and a nonzero width mean the captions are laid out, not just inflated.
        waitFor("the labels laid out") { labels.all { it.isShown && it.width > 0 } }
        assertEquals(listOf("Email", "Push notifications", "Recommended tasks"), labels.map { it.text.toString() })

        // The second switch is the push one; the email one (first) shows the server's mask.
        val email = activity.findViewById<View>(R.id.settings_notifications_switch_cell_first)
            .findViewById<CompoundButton>(R.id.switchControl)
        // This comes from the notification value of 2 that setup put on the server.
        assertEquals(true, email.isChecked)
        val push = activity.findViewById<View>(R.id.settings_notifications_switch_cell_second)
            .findViewById<CompoundButton>(R.id.switchControl)
        // Sets the pressed state before the click, as a real touch would.
        push.isPressed = true
        push.performClick()
        // The push switch's click reaches the server as a change of the stored value from 2 to 6.
        waitFor("the server's mask") { SettingsNotificationsEndpoints.taskSubscription(store, account.id).notificationsTypes == 6 }
    }

    @Test
    fun theRegionPageSendsTheChosenDistrictsAndReturnsToTheList() {
        val (account, districts) = signedInWithSubscriptions("teldera-region@example.org")
        val activity = open()

        activity.cell(R.id.settings_notifications_comment_cell_third).performClick()
        var list: RecyclerView? = null
        // Three rows: the select-all row and the two districts.
        waitFor("the districts") {
            list = activity.findViewById(R.id.list)
            (list?.childCount ?: 0) == 3
        }
        // The first row selects all and says so; the third is the second district, which is unchecked.
        fun row(n: Int) = list!!.getChildAt(n).let { it as? CellCheckBoxCommentView ?: it.findViewById(R.id.settings_notifications_check_box_comment) }
        assertEquals("All regions", row(0).title)
        val secondDistrict = row(2)
        assertEquals("Zavolzhsky", secondDistrict.title)
        // Both districts start chosen, so this click leaves only the first one chosen.
        secondDistrict.performClick()
        waitFor("the done button") { activity.findViewById<View>(R.id.settings_notifications_content).visibility == View.VISIBLE }
        // The done button is clicked only after its content view is visible.
        activity.findViewById<View>(R.id.settings_notifications_done).performClick()

        // Only the first district's id remains, and districtType changes from the 3 set in setup
        // to 2.
        waitFor("the server's districts") { account.districtIds == listOf(districts[0].id) }
        assertEquals(2, account.districtType)
        // Back on the list, the third cell's comment counts the one chosen region.
        waitFor("the list") {
            activity.findViewById<CellCommentView>(R.id.settings_notifications_comment_cell_third)?.comment == "Selected 1 region"
        }
    }

    @Test
    fun theMetroPageSendsTheChosenStationsAndTheListCountsThem() {
        val (account, _) = signedInWithSubscriptions("teldera-metro@example.org")
        // Copied before the screen opens, so the ids to compare come from this test's three
        // stations.
        val stations = store.metroStations.toList()
        val activity = open()

        activity.cell(R.id.settings_notifications_comment_cell_second).performClick()
        // The first row checks all stations; the second station (third row) is not chosen yet.
        val list = activity.rows("the stations", 4)
        val kievskaya = list.getChildAt(2) as CellCheckBoxCommentView
        assertEquals("Kievskaya", kievskaya.title)
        kievskaya.performClick()
        waitFor("the done button") { activity.findViewById<View>(R.id.settings_notifications_content).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.settings_notifications_done).performClick()

        // The station chosen in setup plus the one just clicked, compared as sets so their order
        // does not matter.
        waitFor("the server's stations") { account.metroStationIds.toSet() == setOf(stations[0].id, stations[1].id) }
        waitFor("the list") {
            activity.findViewById<CellCommentView>(R.id.settings_notifications_comment_cell_second)?.comment == "Selected 2 stations"
        }
    }

    @Test
    fun aCategorysSubcategoriesAreSentAndTheCategoryPageCountsThem() {
        val (account, _) = signedInWithSubscriptions("teldera-categories@example.org")
        // Added at index 0, so the category leads the categories list.
        val category = Store.Category(store.nextId(), "teldera-repair", "Home repair", 500, 5000).also { store.categories.add(0, it) }
        val subcategories = listOf("Plumbing", "Wiring").map {
            TorteDorEndpoints.Subcategory(store.nextId(), it.lowercase(), it, 500, 1500)
                .also { sub -> TorteDorEndpoints.addSubcategory(store, category.id, sub) }
        }
        val activity = open()

        activity.cell(R.id.settings_notifications_comment_cell).performClick()
        var row: CellCommentView? = null
        waitFor("the categories") {
            val list = activity.findViewById<RecyclerView>(R.id.list)
            // Every row on the categories page is cast to CellCommentView.
            row = (0 until (list?.childCount ?: 0)).map { list!!.getChildAt(it) as CellCommentView }
                .firstOrNull { it.text.toString() == "Home repair" }
            row != null
        }
        // No subcategory is chosen yet, so the category's comment is empty.
        assertEquals("", row!!.comment.toString())
        row!!.performClick()

        // The first row selects all; the second subcategory is the third row.
        // The subcategories' rows are check boxes (the categories page may hold 3 rows too).
        var list: RecyclerView? = null
        waitFor("the subcategories") {
            list = activity.findViewById(R.id.list)
            list?.childCount == 3 && list!!.getChildAt(2) is CellCheckBoxCommentView
        }
        // The third row is the second subcategory, the one the test chooses.
        val wiring = list!!.getChildAt(2) as CellCheckBoxCommentView
        assertEquals("Wiring", wiring.title)
        wiring.performClick()
        waitFor("the apply button") { activity.findViewById<View>(R.id.settings_notifications_content).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.settings_notifications_done).performClick()

        waitFor("the server's subcategories") {
            // Only the second subcategory's id should be on the server.
            SettingsNotificationsEndpoints.taskSubscription(store, account.id).subcategories == setOf(subcategories[1].id)
        }
        // Back on the categories page, the category counts its one subcategory.
        waitFor("the category's count") {
            val categories = activity.findViewById<RecyclerView>(R.id.list)
            (0 until (categories?.childCount ?: 0)).map { categories!!.getChildAt(it) }
                .any { it is CellCommentView && it.text.toString() == "Home repair" && it.comment.toString() == "1 subcategory" }
        }
    }
}
