package com.zalmefen.editTaskImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.designSystem.view.NumberTextFieldView
import com.zalmefen.editTaskImpl.pages.garvaRia.android.GarvaRiaActivity
import com.zalmefen.editTaskImpl.pages.garvaRia.navigation.GarvaRiaRequest
import com.zalmefen.editTaskImpl.pages.garvaRia.navigation.GarvaRiaResult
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
 * The task editor's parcel parameters page, opened from the intent that the root intent factory
 * of the Application's graph builds for its request: the weight shows by its text from the
 * server's config, the loading row shows when the subcategory offers lifting, and with the sizes
 * switched off OK returns the weight and loading without sizes.
 */
@RunWith(RobolectricTestRunner::class)
class GarvaRiaScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out waiting for $what")
    }

    @Test
    fun theWeightShowsByTextAndOkWithoutSizesReturnsNoSizes() {
        val category = store.nextId()
        val subcategory = store.nextId()
        EditTaskEndpoints.addControl(
            store, EditTaskEndpoints.Control(category, listOf(subcategory), "Weight", "Weight", listOf(1 to "Up to 1 kg", 2 to "Up to 5 kg"))
        )
        EditTaskEndpoints.addControl(
            store, EditTaskEndpoints.Control(category, listOf(subcategory), "Conditional", "Conditional", listOf(1 to "Lifting"), type = 2)
        )
        val request = GarvaRiaRequest(category, subcategory, 2, 40.0, null, null, true)
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(GarvaRiaActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(GarvaRiaActivity::class.java, intent).setup().get()

        waitFor("the weight") { activity.findViewById<TextView>(R.id.icon_disclosure_field).text.toString() == "Up to 5 kg" }
        assertEquals(40.0, activity.findViewById<NumberTextFieldView>(R.id.second_number_field).numberDouble)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.subtitle_switch).visibility)

        // The first render sets the switch, whose listener stores the same value once more; let that settle first.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        activity.findViewById<View>(R.id.title_switch).findViewById<View>(R.id.switchView).performClick()
        waitFor("the sizes to hide") { activity.findViewById<View>(R.id.footer_container).visibility == View.GONE }
        shadowOf(activity).clickMenuItem(R.id.okItem)
        waitFor("the page to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(GarvaRiaResult(2, null, null, null, true), shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT"))
    }
}
