/*
 * Drives the notification settings screen under Robolectric against the shared stub server. Each
 * test seeds an account, the news subscription and the global app settings, opens the activity
 * through the root intent factory, and then polls with waitFor while pumping the main looper,
 * since the screen loads and saves asynchronously. The settings object is the one the screen reads
 * and writes, so each test sets the values it checks before opening the screen.
 */
package com.zalmefen.notificationSettingsImpl

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.designSystem.picker.DrumPicker
import com.zalmefen.notificationSettings.NotificationSettingsRequest
import com.zalmefen.notificationSettingsImpl.android.NotificationSettingsActivity
import com.zalmefen.notificationSettingsImpl.android.TimePickerBottomDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn
import stubs.server.SettingsNotificationsEndpoints

/**
 * The notification settings screen as the profile settings' cell opens it (NotificationSettingsRequest
 * through the root intent factory): the stored quiet hours and the server's news subscription, the
 * subscription switched off on the server, and the quiet hours' start chosen in the time picker.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsActivityTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val store = ServerStandIn.shared().store
    /**
     * appSettings comes from AppComponent, so values written here are the ones the screen shows,
     * and the screen's own writes show up here.
     */
    private val settings = AppComponent.get().appSettings

    init {
        ServerStandIn.shared().pointAppAt(application)
    }

    /**
     * Polls for up to 15 s. Each round advances the main looper by 20 ms of fake time and sleeps
     * 20 ms of real time, so posted main-thread work and background threads both make progress.
     * check fails with the waited-for label on timeout.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun open(): NotificationSettingsActivity {
        // createIntent returns a nullable intent, and the assertion proves the request resolves to
        // this activity.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, NotificationSettingsRequest)!!
        assertEquals(NotificationSettingsActivity::class.java.name, intent.component?.className)
        // setup takes the activity through create, start and resume, so its views exist on return.
        return Robolectric.buildActivity(NotificationSettingsActivity::class.java, intent).setup().get()
    }

    private fun NotificationSettingsActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun requestOpensTheStoredQuietHoursAndTheSubscriptionAndSwitchingItOffReachesTheServer() {
        val account = store.addAccount("notify-open@example.org", "secret61", "Olga").also { store.signIn(it) }
        SettingsNotificationsEndpoints.newsSubscribers(store).add(account.id)
        settings.isDebugMode = true
        settings.isFirstLaunch = true
        // setMapZoom and setColumnCount take the quiet hours' start and end in minutes since
        // midnight: 22 * 60 + 30 = 1350 shows as 22:30, and 7 * 60 + 5 = 425 as 07:05.
        settings.setMapZoom(22 * 60 + 30)
        settings.setColumnCount(7 * 60 + 5)

        val activity = open()
        val news = activity.findViewById<SwitchCompat>(R.id.soundSwitch)
        // The switch turns on only after the server's subscription has loaded, so the test waits
        // rather than asserts.
        waitFor("the subscription") { news.isChecked }
        assertTrue(activity.findViewById<SwitchCompat>(R.id.pushSwitch).isChecked)
        assertEquals("22:30", activity.text(R.id.quietStartTime))
        assertEquals("07:05", activity.text(R.id.quietEndTime))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.quietHoursContent).visibility)

        // The click must unsubscribe on the server, so the wait is on the store's subscriber set,
        // not on the switch.
        news.performClick()
        waitFor("the server's subscription") { account.id !in SettingsNotificationsEndpoints.newsSubscribers(store) }
    }

    @Test
    fun theTimePickerSetsTheQuietHoursStart() {
        store.addAccount("notify-time@example.org", "secret62", "Ilya").also { store.signIn(it) }
        settings.isDebugMode = true
        settings.isFirstLaunch = true
        // 23 * 60 = 1380 minutes, shown as 23:00.
        settings.setMapZoom(23 * 60)
        val activity = open()
        waitFor("the start time") { activity.text(R.id.quietStartTime) == "23:00" }

        activity.findViewById<View>(R.id.quietStartContainer).performClick()
        // The settings fragment sits in fragmentContainer, and the picker is shown on its child
        // fragment manager under the tag used below.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        var dialog: TimePickerBottomDialog? = null
        // The dialog and its view appear only after posted work runs, so both are polled for.
        waitFor("the time picker") {
            dialog = fragment.childFragmentManager.findFragmentByTag("FromTimeDialogTag") as TimePickerBottomDialog?
            dialog?.view != null
        }
        val hours = dialog!!.requireView().findViewById<DrumPicker>(R.id.hoursPicker)
        hours.setPosition(6)
        // setPosition(6) settles asynchronously, so the test waits for focusedValue to read 6.
        waitFor("the hour") { hours.focusedValue == 6L }
        dialog!!.requireView().findViewById<View>(R.id.confirmButton).performClick()

        waitFor("the new start time") { activity.text(R.id.quietStartTime) == "06:00" }
        // zoom reads back 6 * 60 = 360 minutes, the start saved by the picker.
        assertEquals(6 * 60, settings.zoom)
    }
}
