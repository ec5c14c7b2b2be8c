/*
 * Seeds two categories in the shared store, opens the suggestions screen through the root intent
 * factory and types a query. It then polls until the suggestion list shows rows. suggestions reads
 * the rows by binding fresh holders through the adapter, so the rendered texts, spans included,
 * can be compared. The test then checks that only the matching category is listed with its match
 * highlighted, and that a tap on the avatar hides the list and clears the field.
 */
package com.zalmefen.createTaskImpl

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.createTaskImpl.suggests.android.SoltaZoActivity
import com.zalmefen.createTaskImpl.suggests.navigation.SoltaZoRequest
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
 * The task suggestions screen, as the start pages' placeholder field opens it: the root intent
 * factory maps SoltaZoRequest to its screen; typing asks the server for suggestions and lists the
 * ones matching the text (the matched part highlighted), and clearing the text hides the list.
 */
@RunWith(RobolectricTestRunner::class)
class SoltaZoScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store

    /**
     * Polls for up to 15 seconds of wall time, running 20 ms of main-looper clock and sleeping 20
     * ms of real time each round.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The texts of the shown suggestion list's rows. */
    private fun suggestions(activity: android.app.Activity): List<CharSequence> {
        // A hidden suggestion container counts the same as no rows: either case returns an empty
        // list.
        val list = activity.findViewById<View>(R.id.suggestContent).takeIf { it.isShown }
            ?.findViewById<RecyclerView>(R.id.list) ?: return emptyList()
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return emptyList()
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            // Kept as a CharSequence so the spans that mark the match survive for the highlight
            // check.
            holder.itemView.findViewById<TextView>(R.id.subtitle).text
        }
    }

    @Test
    fun typingListsTheServersMatchingSuggestions() {
        // Of the two categories, only Window cleaning contains the typed text clean.
        store.categories += Store.Category(store.nextId(), "cleaning", "Window cleaning", 300, 900)
        store.categories += Store.Category(store.nextId(), "garden", "Garden work", 400, 1200)

        val intent = AppComponent.get().rootIntentFactory.createIntent(application, SoltaZoRequest(null))!!
        assertEquals(SoltaZoActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(SoltaZoActivity::class.java, intent).setup().get()

        val search = activity.findViewById<EditText>(R.id.searchInput)
        search.setText("clean")
        var shown: List<CharSequence> = emptyList()
        // shown is assigned inside the poll, so the last read rows are kept for the assertions.
        waitFor("the suggestions for the text") {
            shown = suggestions(activity)
            shown.isNotEmpty()
        }
        assertEquals(listOf("Window cleaning"), shown.map { it.toString() })
        // Collects the start and end of every span on the row's text, whatever its type.
        val highlight = (shown.single() as android.text.Spanned).let { text ->
            text.getSpans(0, text.length, Any::class.java).map { text.getSpanStart(it) to text.getSpanEnd(it) }
        }
        // In Window cleaning, clean starts at index 7 (after "Window ", seven characters) and ends
        // at 12, exclusive; exactly one span covers it.
        assertEquals(listOf(7 to 12), highlight)

        activity.findViewById<View>(R.id.avatarImage).performClick()
        // Hiding is checked on the container, the same view suggestions tests before reading the
        // rows.
        waitFor("the list to hide") { !activity.findViewById<View>(R.id.suggestContent).isShown }
        assertEquals("", search.text.toString())
    }
}
