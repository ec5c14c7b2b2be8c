package com.zalmefen.torbeNoImpl

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.torbeNo.TorbeNoRequest
import com.zalmefen.torbeNoImpl.pages.weldeDor.android.WeldeDorActivity
import com.zalmefen.torbeNoImpl.torbeNo.android.TorbeNoActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ServerStandIn
import stubs.server.Store

/**
 * The View work examples' list, which nothing in the program opens: started as its own
 * createIntent builds it. The user's own list loads their albums from the server stand-in, each
 * with its edit, remove and share actions; Edit opens the album page with the album, Share the
 * chooser with its link.
 */
@RunWith(RobolectricTestRunner::class)
class TorbeNoActivityTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val store = ServerStandIn.shared().also { it.pointAppAt(application) }.store
    /**
     * Held so close can tear the activity down; it stays null if the build throws.
     */
    private var opened: ActivityController<TorbeNoActivity>? = null

    @After
    fun close() {
        opened?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Flattens the tree depth first, with the view itself ahead of its descendants; a view that is
     * not a ViewGroup gives a one-item list.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun myWorkExamplesLoadTheAlbumsFromTheServer() {
        val me = store.addAccount("torbeno.view@example.org", "secret", "Oleg").also { store.signIn(it) }
        // The id is written before the activity is built, so it is already in place when the
        // screen starts.
        AppComponent.get().settingsStore.duration = me.id
        val photo = Store.Content(store.nextId(), me.id).also { store.contents += it }
        store.galleries += Store.Gallery(store.nextId(), me.id, "Roofs", "Slate and tin", photo.id)
        val intent = TorbeNoActivity.createIntent(application, TorbeNoRequest(isMyTorbeNo = true, gallery = emptyList()))

        val activity = Robolectric.buildActivity(TorbeNoActivity::class.java, intent).setup().also { opened = it }.get()
        val root = activity.window.decorView
        // The row is the parent of the TextView whose text is exactly Roofs. The result is null
        // until that text is in the tree, which is what the wait polls on.
        fun row() = views(root).firstOrNull { it is TextView && it.text.toString() == "Roofs" }?.parent as ViewGroup?
        fun <T> waitFor(what: String, value: () -> T?): T {
            val end = System.currentTimeMillis() + 60_000
            while (true) {
                value()?.let { return it }
                check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            }
        }
        val row = waitFor("the server's album") { row() }
        assertEquals("Slate and tin", row.findViewById<TextView>(R.id.descriptionView).text.toString())
        // One child in photosView for the one seeded photo.
        assertEquals(1, row.findViewById<ViewGroup>(R.id.photosView).childCount)

        row.findViewById<View>(R.id.editButton).performClick()
        // nextStartedActivity takes the intent off the shadow's queue, so the share wait below
        // sees only what Share starts.
        val edit = waitFor("the album page") { shadowOf(activity).nextStartedActivity }
        // The edit button leads to WeldeDorActivity.
        assertEquals(WeldeDorActivity::class.java.name, edit.component?.className)
        row.findViewById<View>(R.id.shareButton).performClick()
        val share = waitFor("the chooser") { shadowOf(activity).nextStartedActivity }
        // Share wraps its content in a chooser rather than starting a target directly.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
    }
}
