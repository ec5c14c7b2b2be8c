package com.zalmefen.torbeNoImpl

import android.app.Application
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zalmefen.designSystem.view.TextFieldView
import com.zalmefen.torbeNoImpl.album.android.AlbumActivity
import com.zalmefen.torbeNoImpl.album.navigation.AlbumRequest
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
 * The View album page, which nothing in the program opens: started as its own createIntent
 * builds it for a server album. It shows the album's photo; a changed title brings the save
 * action, whose save reaches the server and ends the page.
 */
@RunWith(RobolectricTestRunner::class)
class AlbumActivityTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val store = ServerStandIn.shared().also { it.pointAppAt(application) }.store
    private var opened: ActivityController<AlbumActivity>? = null

    @After
    fun close() {
        // If the test failed before the activity was built, the null-aware chain skips teardown.
        // The idle then runs whatever the destroy posted to the main looper.
        opened?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each round advances the paused main looper by 20 ms of simulated time and sleeps 20 ms of
     * real time, so work on other threads can progress. After 60 s of wall time it throws an
     * IllegalStateException naming what.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun aServerAlbumsChangedTitleIsSaved() {
        val me = store.addAccount("torbeno.view.album@example.org", "secret", "Oleg").also { store.signIn(it) }
        val photo = Store.Content(store.nextId(), me.id).also { store.contents += it }
        val gallery = Store.Gallery(store.nextId(), me.id, "Fences", "Pine", photo.id).also { store.galleries += it }
        val request = AlbumRequest.Edit(gallery.id, photo.id, gallery.name, gallery.description, listOf(photo.id))

        val activity = Robolectric.buildActivity(AlbumActivity::class.java, AlbumActivity.createIntent(application, request))
            .setup().also { opened = it }.get()
        // The item is fetched once and its isVisible is re-read in the waits below, so it must be
        // the same item the screen shows and hides.
        val save = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menuAction)
        waitFor("the album's photo") { activity.findViewById<RecyclerView>(R.id.recycler).adapter?.itemCount == 1 }
        // While the title is unchanged, the save action stays hidden.
        assertEquals(false, save.isVisible)

        activity.findViewById<TextFieldView>(R.id.titleInput).textField.setText("Gates")
        waitFor("the save action") { save.isVisible }
        // Triggers the item as a tap would, with no flags.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menuAction, 0)

        waitFor("the save to end the page") { activity.isFinishing }
        // The description stays Pine because only the title was changed.
        assertEquals("Gates", gallery.name)
        assertEquals("Pine", gallery.description)
    }
}
