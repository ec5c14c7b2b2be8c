/*
 * Checks the task-by-category screen against categories and subcategories added to the server's
 * store before the screen opens. The helpers find every RecyclerView in the window. For each shown
 * list they create and bind a view holder at every adapter position, polling until one list has a
 * row whose subtitle matches the awaited text. The test clicks one of those bound rows and then
 * waits the same way for the subcategory list. The activity title is read after each step to
 * confirm which level is on screen.
 */
package com.zalmefen.createTaskImpl

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.createTaskImpl.byCategory.android.CreateTaskByCategoryActivity
import com.zalmefen.createTaskImpl.byCategory.navigation.CreateTaskByCategoryRequest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn
import stubs.server.Store
import stubs.server.TorteDorEndpoints

/**
 * Task creation by category, as the program opens it: the root intent factory maps
 * CreateTaskByCategoryRequest to its screen, which lists the server's categories; a tap on one
 * opens that category's subcategories (not another's) under the category's name.
 */
@RunWith(RobolectricTestRunner::class)
class CreateTaskByCategoryScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store

    /**
     * Checks the condition before each idle and throws IllegalStateException naming what was
     * awaited once 15 s of real time have passed.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The rows a shown list's adapter holds, each bound to a view (row, text), once one reads [text]. */
    private fun rows(activity: android.app.Activity, what: String, text: String): List<Pair<View, TextView>> {
        // Filled inside the polling lambda and returned after it, holding the rows of the list
        // that matched.
        var found: List<Pair<View, TextView>> = emptyList()
        waitFor(what) {
            // Lists that are not shown are skipped, so a level still in the hierarchy but hidden
            // cannot match; a list with no adapter gives no rows.
            found = lists(activity.window.decorView).filter { it.isShown }.map { list ->
                @Suppress("UNCHECKED_CAST")
                val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return@map emptyList()
                (0 until adapter.itemCount).map { position ->
                    val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
                    // These are fresh holders made by the adapter, not the list's laid-out
                    // children. That covers every position, even ones scrolled off screen, and a
                    // click on one only reaches listeners attached during create or bind.
                    adapter.bindViewHolder(holder, position)
                    holder.itemView to holder.itemView.findViewById<TextView>(R.id.subtitle)
                }
            }.firstOrNull { rows -> rows.any { it.second.text.toString() == text } }.orEmpty()
            // The first list with a row reading exactly text is kept; when none has one, found
            // stays empty and polling goes on.
            found.isNotEmpty()
        }
        return found
    }

    /**
     * Collects every RecyclerView in the tree without searching inside one.
     */
    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun categoriesFromTheServerOpenTheirSubcategories() {
        // add(0, …) puts the new categories ahead of what the store already holds; moving is
        // inserted after plumbing, so it ends up first.
        val plumbing = Store.Category(store.nextId(), "plumbing", "Plumbing repairs", 500, 3000).also { store.categories.add(0, it) }
        val moving = Store.Category(store.nextId(), "moving", "Moving house", null, null).also { store.categories.add(0, it) }
        // One subcategory per category, so the list after the tap shows whose subcategories
        // opened.
        TorteDorEndpoints.addSubcategory(store, plumbing.id, TorteDorEndpoints.Subcategory(store.nextId(), "tap", "Fix a leaking tap", 500, 900))
        TorteDorEndpoints.addSubcategory(store, moving.id, TorteDorEndpoints.Subcategory(store.nextId(), "van", "Van with a driver", 1000, 2000))

        val intent = AppComponent.get().rootIntentFactory.createIntent(application, CreateTaskByCategoryRequest)!!
        assertEquals(CreateTaskByCategoryActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(CreateTaskByCategoryActivity::class.java, intent).setup().get()

        // Waits on a plumbing row; moving's row is then checked in the same list.
        val categories = rows(activity, "the server's categories", "Plumbing repairs")
        assertTrue(categories.map { it.second.text.toString() }.containsAll(listOf("Plumbing repairs", "Moving house")))
        assertEquals("Categories", activity.title.toString())

        categories.first { it.second.text == "Plumbing repairs" }.first.performClick()
        val subcategories = rows(activity, "the category's subcategories", "Fix a leaking tap")
        // Exactly plumbing's single subcategory; moving's "Van with a driver" must not appear.
        assertEquals(listOf("Fix a leaking tap"), subcategories.map { it.second.text.toString() })
        assertEquals("Plumbing repairs", activity.title.toString())
    }
}
