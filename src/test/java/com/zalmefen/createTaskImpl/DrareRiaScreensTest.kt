package com.zalmefen.createTaskImpl

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.drareRia.DrareRiaRequest
import com.zalmefen.drareRiaImpl.create.android.CreateDrareRiaActivity
import com.zalmefen.drareRiaImpl.edit.android.EvlaVanActivity
import com.zalmefen.drareRiaImpl.list.android.DrareRiaActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import stubs.server.ServerStandIn
import stubs.server.TaskEndpoints

/**
 * The offer templates, as the profile opens them: the root intent factory maps DrareRiaRequest to
 * the list of the user's templates on the server; a tap on one opens its editor (EvlaVanRequest),
 * whose save changes it on the server; the add button opens the new template page
 * (CreateWelroBexRequest), whose save adds one; a row's menu deletes one once the dialog is confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class DrareRiaScreensTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store
    /**
     * A live, mutable view of the server's templates: tests add to it to seed data and read it to
     * see what the screens changed.
     */
    private val templates = TaskEndpoints.extrasOf(store).templates
    /**
     * Holds controllers in the order the screens were opened; closeTheScreens walks this list.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun closeTheScreens() {
        // Reversed so the screen on top, such as an editor opened from the list, is destroyed
        // before the one beneath it, each going through pause, stop and destroy in lifecycle
        // order.
        screens.reversed().forEach { it.pause().stop().destroy() }
        // Runs whatever the destroy callbacks posted to the main looper before the next test
        // starts.
        shadowOf(Looper.getMainLooper()).idle()
        // Clears the choreographer pause that the delete test sets, so frames are not left waiting
        // on the clock.
        ShadowChoreographer.setPaused(false)
    }

    /**
     * setup drives the activity to resumed and visible; the controller is recorded before the
     * activity is returned, so teardown closes it even if the test fails later.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()

    /**
     * Polls for up to 15 seconds of wall time; each round runs 20 ms of main-looper clock and then
     * sleeps 20 ms of real time, giving background threads time to post their results.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            // Checked before idling, so once the deadline passes a still-false condition fails
            // with the name of what was awaited.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * nextStartedActivity consumes the recorded intent, so the lambda stores it in the same step
     * that tests it; waitFor returns only once intent is non-null.
     */
    private fun started(activity: Activity, what: String): Intent {
        var intent: Intent? = null
        waitFor(what) { intent = shadowOf(activity).nextStartedActivity; intent != null }
        return intent!!
    }

    /** The page shows its save action once the typed fields stand in its draft. */
    private fun saveShown(activity: Activity, save: Int) =
        waitFor("the save action") { activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(save)?.isVisible == true }

    /** The list's rows, each bound to a view, once it holds [count] of them. */
    private fun rows(activity: Activity, count: Int): List<View> {
        // The templates list, read through its adapter rather than its laid-out children.
        val list = activity.findViewById<RecyclerView>(R.id.rvTemplates)
        // A missing adapter counts as zero items, so the wait holds until an adapter exists with
        // exactly count items.
        waitFor("$count templates") { (list.adapter?.itemCount ?: 0) == count }
        // The cast lets the adapter's own holder type be passed back to createViewHolder and
        // bindViewHolder.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creates and binds a detached holder for each position with view type 0, so rows exist
        // even before layout; for count 2 this binds positions 0 and 1, and clicks on them run the
        // adapter's bound listeners.
        return (0 until count).map { position ->
            adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, position) }.itemView
        }
    }

    /**
     * Seeds two templates for a new account, checks their order, edits the second one and expects
     * the server copy to change and the editor to finish.
     */
    @Test
    fun theListOpensATemplatesEditorWhoseSaveChangesItOnTheServer() {
        // Signing in makes this account the one the app's requests act for.
        val account = store.addAccount("templates@example.org", "secret", "Tess").also { store.signIn(it) }
        // nextId keeps ids unique in the store that all tests share.
        templates += TaskEndpoints.Template(store.nextId(), account.id, "Evening", "I can come after 18:00")
        templates += TaskEndpoints.Template(store.nextId(), account.id, "Weekend", "Saturday or Sunday")

        // The intent comes from the root intent factory, the same route the profile uses, and is
        // checked to point at the list activity.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, DrareRiaRequest(false))!!
        assertEquals(DrareRiaActivity::class.java.name, intent.component?.className)
        val list = open(DrareRiaActivity::class.java, intent)
        val rows = rows(list, 2)
        // The rows follow insertion order: Evening first, then Weekend.
        assertEquals(listOf("Evening", "Weekend"), rows.map { it.findViewById<TextView>(R.id.name).text.toString() })

        // rows[1] is the Weekend row; its click is recorded as a started intent rather than
        // launched.
        rows[1].performClick()
        val editIntent = started(list, "the template's editor")
        assertEquals(EvlaVanActivity::class.java.name, editIntent.component?.className)
        val editor = open(EvlaVanActivity::class.java, editIntent)
        val text = editor.findViewById<EditText>(R.id.etDescription)
        // Waits for the editor to fill the field with the stored description, so the typed text
        // replaces the loaded text.
        waitFor("the template's text") { text.text.toString() == "Saturday or Sunday" }
        text.setText("Any weekend day")
        saveShown(editor, R.id.saveWelroBex)
        // The save item is selected directly with a RoboMenuItem carrying its id, without clicking
        // a toolbar view.
        editor.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.saveWelroBex))
        // single fails if the store holds no Weekend template or more than one.
        waitFor("the changed template on the server") { templates.single { it.name == "Weekend" }.description == "Any weekend day" }
        waitFor("the editor to close") { editor.isFinishing }
    }

    @Test
    fun theAddButtonOpensTheNewTemplatePageWhoseSaveAddsOne() {
        // A new account with no templates, so the list shows its empty state.
        store.addAccount("newtemplate@example.org", "secret", "Nina").also { store.signIn(it) }
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, DrareRiaRequest(false))!!
        val list = open(DrareRiaActivity::class.java, intent)
        waitFor("the empty list") { list.findViewById<View>(R.id.tvEmpty).isShown }

        list.findViewById<View>(R.id.fab).performClick()
        val createIntent = started(list, "the new template page")
        assertEquals(CreateDrareRiaActivity::class.java.name, createIntent.component?.className)
        // The create page is opened from the intent the add button fired.
        val page = open(CreateDrareRiaActivity::class.java, createIntent)
        page.findViewById<EditText>(R.id.nameInput).setText("Morning")
        page.findViewById<EditText>(R.id.descriptionInput).setText("Before 9:00")
        saveShown(page, R.id.save)
        page.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.save))
        // any rather than single, because the shared store may hold templates of other accounts.
        waitFor("the new template on the server") { templates.any { it.name == "Morning" && it.description == "Before 9:00" } }
        waitFor("the page to close") { page.isFinishing }
    }

    /** The view showing [label] under [root]. */
    private fun labelled(root: View, label: String): View? = when {
        (root as? TextView)?.text?.toString() == label -> root
        // Depth-first search: the first match in child order wins, and a view that is neither a
        // TextView match nor a group gives null.
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { labelled(root.getChildAt(it), label) }
        else -> null
    }

    /** Taps the view showing [label] under [root], or the clickable view holding it. */
    private fun tap(root: View, label: String) {
        var view = labelled(root, label)
        // Climbs from the label to its nearest clickable ancestor, such as a row holding the text;
        // if none is clickable, view ends up null and the !! throws.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    /**
     * Opens a row's options menu, picks Delete, confirms the dialog and expects the server copy
     * gone, the empty state shown and the snackbar text.
     */
    @Test
    fun aRowsMenuDeletesTheTemplateOnceConfirmed() {
        val account = store.addAccount("deletetemplate@example.org", "secret", "Dora").also { store.signIn(it) }
        templates += TaskEndpoints.Template(store.nextId(), account.id, "Evening", "I can come after 18:00")
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, DrareRiaRequest(false))!!
        val list = open(DrareRiaActivity::class.java, intent)
        val rows = list.findViewById<RecyclerView>(R.id.rvTemplates)
        // Waits for a real, laid-out holder at position 0 rather than the detached ones rows
        // builds, because the options popup needs a view in the hierarchy.
        waitFor("the template's row") { rows.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true }

        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.options).performClick()
        // The popup is found through the application shadow's latest popup window; its Delete
        // entry is tapped by label.
        tap(shadowOf(application).latestPopupWindow.contentView, "Delete")
        waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowChoreographer.setPaused(true) // the message's fade runs on the clock, not at once
        // The dialog's Yes button is found by label under its decor view.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Yes")
        // Filtering by owner works because this account owns only the one template.
        waitFor("the template gone from the server") { templates.none { it.ownerId == account.id } }
        val message = list.findViewById<TextView>(R.id.snackbar)
        // Both conditions are polled together: the empty state and the message must be shown at
        // the same time.
        waitFor("the empty list and the message") { list.findViewById<View>(R.id.tvEmpty).isShown && message.isShown }
        assertEquals("The template is deleted", message.text.toString())
    }
}
