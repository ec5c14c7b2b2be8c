package com.zalmefen.findCityImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.designSystem.view.CellCommentView
import com.zalmefen.findCity.api.FindCityRequest
import com.zalmefen.findCity.api.FindCityResult
import com.zalmefen.findCityImpl.android.FindCityActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn
import stubs.server.Store

/**
 * The city search as the program opens it (FindCityRequest through the root intent factory): the
 * server's cities are listed (the config's cities first, then a separator), a query narrows the
 * list to the names containing it, and a tap answers the asker with the city.
 */
@RunWith(RobolectricTestRunner::class)
class FindCityScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theRequestListsTheCitiesAQueryNarrowsThemAndATapReturnsTheCity() {
        val store = server.store
        store.cities += Store.City(store.nextId(), "Abakan", "Khakassia", "Russia")
        val achinsk = Store.City(store.nextId(), "Achinsk", "Krasnoyarsk Krai", "Russia").also { store.cities += it }

        val intent = AppComponent.get().rootIntentFactory.createIntent(application, FindCityRequest)!!
        assertEquals(FindCityActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(FindCityActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.wheelItems)

        fun names(): List<String> = (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? CellCommentView)?.text?.toString() }

        // Every city of the server, the config's (all of the stand-in's) first, then the separator.
        waitFor { list.adapter?.itemCount == store.cities.size + 1 }
        assertEquals(store.cities.size + 1, list.adapter!!.itemCount)

        activity.findViewById<EditText>(R.id.search_field).setText("Achin")
        waitFor { names() == listOf("Achinsk") }
        assertEquals(listOf("Achinsk"), names())
        assertEquals(1, list.adapter!!.itemCount)

        list.getChildAt(0).performClick()
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        @Suppress("DEPRECATION")
        assertEquals(FindCityResult(achinsk.id, "Achinsk"), shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT"))
    }
}
