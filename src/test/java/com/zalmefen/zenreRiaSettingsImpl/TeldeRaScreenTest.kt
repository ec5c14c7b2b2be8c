package com.zalmefen.zenreRiaSettingsImpl

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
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

/**
 * The task subscription settings as the menu opens them (TeldeRaRequest through the root intent
 * factory): the list shows the server's subscriptions and sends a switched notification method; the
 * region page sends the districts chosen and returns to the list.
 */
@RunWith(RobolectricTestRunner::class)
class TeldeRaScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val store = ServerStandIn.shared().store

    init {
        ServerStandIn.shared().pointAppAt(application)
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** A signed-in account in a city with two metro stations (one chosen) and two districts (all chosen). */
    private fun signedInWithSubscriptions(email: String): Pair<Store.Account, List<Store.District>> {
        val account = store.addAccount(email, "secret71", "Vera").also { store.signIn(it) }
        AppComponent.get().settingsStore.duration = account.id
        val city = Store.City(store.nextId(), "Tver", "Tver Oblast", "Russia").also { store.cities += it }
        ProfileEndpoints.state(store).profile(account.id).cityId = city.id
        val stations = listOf("Arbatskaya", "Kievskaya").map { Store.MetroStation(store.nextId(), it, "0A6F20") }
        store.metroStations.clear()
        store.metroStations += stations
        account.metroType = 2
        account.metroStationIds = listOf(stations[0].id)
        val districts = listOf("Central", "Zavolzhsky").map { Store.District(store.nextId(), it) }
        store.districts.clear()
        store.districts += districts
        account.districtType = 3
        SettingsNotificationsEndpoints.taskSubscription(store, account.id).notificationsTypes = 2
        return account to districts
    }

    private fun open(): TeldeRaActivity {
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, TeldeRaRequest)!!
        assertEquals(TeldeRaActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(TeldeRaActivity::class.java, intent).setup().get()
        waitFor("the subscriptions") {
            activity.findViewById<View>(R.id.settings_notifications_scroll_view)?.visibility == View.VISIBLE
        }
        return activity
    }

    private fun TeldeRaActivity.cell(id: Int) = findViewById<CellCommentView>(id)

    @Test
    fun requestOpensTheSubscriptionsAndTheSwitchedPushReachesTheServer() {
        val (account, _) = signedInWithSubscriptions("teldera-list@example.org")
        val activity = open()

        assertEquals("Tver", activity.cell(R.id.settings_notifications_comment_cell_second).text.toString())
        assertEquals("Selected 1 station", activity.cell(R.id.settings_notifications_comment_cell_second).comment)
        assertEquals("All regions", activity.cell(R.id.settings_notifications_comment_cell_third).comment)

        // The second switch is the push one; the email one (first) shows the server's mask.
        val email = activity.findViewById<View>(R.id.settings_notifications_switch_cell_first)
            .findViewById<CompoundButton>(R.id.switchControl)
        assertEquals(true, email.isChecked)
        val push = activity.findViewById<View>(R.id.settings_notifications_switch_cell_second)
            .findViewById<CompoundButton>(R.id.switchControl)
        push.isPressed = true
        push.performClick()
        waitFor("the server's mask") { SettingsNotificationsEndpoints.taskSubscription(store, account.id).notificationsTypes == 6 }
    }

    @Test
    fun theRegionPageSendsTheChosenDistrictsAndReturnsToTheList() {
        val (account, districts) = signedInWithSubscriptions("teldera-region@example.org")
        val activity = open()

        activity.cell(R.id.settings_notifications_comment_cell_third).performClick()
        var list: RecyclerView? = null
        waitFor("the districts") {
            list = activity.findViewById(R.id.list)
            (list?.childCount ?: 0) == 3
        }
        // The first row selects all; the third is the second district, which is unchecked.
        val secondDistrict = list!!.getChildAt(2).let { it as? CellCheckBoxCommentView ?: it.findViewById(R.id.settings_notifications_check_box_comment) }
        assertEquals("Zavolzhsky", secondDistrict.title)
        secondDistrict.performClick()
        waitFor("the done button") { activity.findViewById<View>(R.id.settings_notifications_content).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.settings_notifications_done).performClick()

        waitFor("the server's districts") { account.districtIds == listOf(districts[0].id) }
        assertEquals(2, account.districtType)
        waitFor("the list") {
            activity.findViewById<CellCommentView>(R.id.settings_notifications_comment_cell_third)?.comment == "Selected 1 region"
        }
    }
}
