package com.zalmefen.torteDor.feed

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.di2.AppComponent
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ServerStandIn

/**
 * The feed (the navigation menu opened for its task browser): the task list shows the server
 * stand-in's open tasks of other users; a search shows only the matching ones and enters the
 * search history, which the focused search field shows in place of the list.
 */
@RunWith(RobolectricTestRunner::class)
class TellaNexScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private var controller: ActivityController<NavigationMenuActivity>? = null

    @After
    fun close() {
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    private fun openFeed(who: String): View {
        val me = server.store.addAccount("feed.$who@example.org", "secret", "Nina").also { server.store.signIn(it) }
        val owner = server.store.addAccount("feed.$who.owner@example.org", "secret", "Ivan")
        server.store.addTask(owner.id, "Paint the fence")
        server.store.addTask(owner.id, "Walk the dog")
        AppComponent.get().settingsStore.duration = me.id
        val intent = NavigationMenuActivity.createIntent(
            application,
            NavigationMenuRequest(clearBackStack = true, navigationAction = NavigationAction.ShowTellaNex())
        )
        controller = Robolectric.buildActivity(NavigationMenuActivity::class.java, intent).setup()
        return controller!!.get().window.decorView
    }

    /** Waits until the shown texts (the search field's own left out) pass [condition]; returns them. */
    private fun shownWhen(root: View, condition: (List<String>) -> Boolean): List<String> {
        var shown = emptyList<String>()
        waitFor {
            root.measure(exactly(1080), exactly(1920))
            root.layout(0, 0, 1080, 1920)
            shown = texts(root)
            condition(shown)
        }
        return shown
    }

    @Test
    fun theFeedListsTheServersOpenTasks() {
        val shown = shownWhen(openFeed("list")) { "Paint the fence" in it && "Walk the dog" in it }
        assertTrue(shown.toString(), "Paint the fence" in shown && "Walk the dog" in shown)
    }

    @Test
    fun aSearchListsOnlyTheMatchingTasksAndEntersTheHistory() {
        val root = openFeed("search")
        shownWhen(root) { "Walk the dog" in it }
        val field = editTexts(root).first()

        field.requestFocus()
        var shown = shownWhen(root) { "Walk the dog" !in it }
        assertFalse("the history page replaces the list: $shown", "Walk the dog" in shown)
        field.setText("fence")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shown = shownWhen(root) { "Paint the fence" in it && "Walk the dog" !in it }
        assertTrue(shown.toString(), "Paint the fence" in shown && "Walk the dog" !in shown)

        field.clearFocus()
        field.requestFocus()
        shown = shownWhen(root) { "fence" in it }
        assertTrue("the history holds the search: $shown", "fence" in shown)
    }

    @Test
    fun theRecommendedTabTurnsTheListPagesPager() {
        val root = openFeed("recommended")
        shownWhen(root) { "Walk the dog" in it }
        val pager = views<ViewPager>(root).first()
        assertEquals(0, pager.currentItem)

        // The tab bar is shown to verified users only; the selection is the tab's own.
        views<TabLayout>(root).first().getTabAt(1)!!.select()
        waitFor { pager.currentItem == 1 }
        assertEquals(1, pager.currentItem)
    }

    private inline fun <reified T : View> views(view: View): List<T> = allViews(view).filterIsInstance<T>()

    private fun allViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } }.orEmpty())

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    private fun editTexts(view: View): List<EditText> =
        listOfNotNull(view as? EditText) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { editTexts(group.getChildAt(it)) } }.orEmpty())

    private fun texts(view: View): List<String> {
        val own = (view as? TextView)?.takeIf { it !is EditText && it.isShown }?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()
        return listOfNotNull(own) + children
    }
}
