/*
 * Opens the Compose album page through the root intent factory, either for an edit request copied
 * from a seeded store gallery or for WeldeDorRequest.New. The page is driven only through
 * semantics. Texts and editable texts are read from every node, the title field is set with its
 * SetText action, and Save is pressed through the OnClick action of a node whose subtree shows
 * Save. The outcome of a save is checked on the seeded gallery object or store.galleries, and on
 * whether the activity is finishing. The new-album case finds its dialog through
 * ShadowDialog.getLatestDialog.
 */
package com.zalmefen.torbeNoImpl

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.torbeNoImpl.navigation.WeldeDorRequest
import com.zalmefen.torbeNoImpl.pages.weldeDor.android.WeldeDorActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.ServerStandIn
import stubs.server.Store

/**
 * The album page as the list's Edit opens it: the root intent factory maps the WeldeDorRequest
 * of a server album to the page, which shows its title, description and photos, with the
 * add-photos button and no save action while nothing is changed; a changed title is saved on the
 * server and ends the page, an emptied one is not; a new album ("Create an album") with no photos is
 * not saved, a dialog asks for one.
 */
@RunWith(RobolectricTestRunner::class)
class WeldeDorActivityTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store
    /**
     * Every page opened is added here, so close reaches all of them.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * Closes the pages and lets their last work (a save's unlock of the data store) run, so none
     * is left queued when the looper is reset for the next test.
     */
    @After
    fun close() {
        opened.forEach { it.pause().stop().destroy() }
        // Instead of a single idle, this advances the looper clock by 1 s in total in 50 steps,
        // with a 20 ms sleep each time so other threads can post work in between.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
    }

    /**
     * Stops at each ViewRootForTest, whose content is read from its semantics owner and not from
     * child views.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Every semantics node of every Compose root, from the unmerged tree, parents ahead of
     * children.
     */
    private fun nodes(root: View) = composeRoots(root).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    /**
     * EditableText is included as well, so a text field's current value counts. That is how the
     * title Kitchens and the typed Bathrooms are found.
     */
    private fun texts(root: View) = nodes(root)
        .flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }

    /**
     * Test tags of all nodes; nodes without a tag are dropped.
     */
    private fun tags(root: View) = nodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * Finds the node tagged albumNameField, then the first node in its subtree (itself included)
     * that offers SetText, and invokes that action with the new text. Either lookup throws
     * NoSuchElementException when nothing matches, and the action's nullable lambda is forced.
     */
    private fun setTitle(root: View, title: String) = nodes(root)
        .first { it.config.getOrNull(SemanticsProperties.TestTag) == "albumNameField" }.all()
        .first { SemanticsActions.SetText in it.config }
        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(title))

    /**
     * Nodes are scanned parent before child, so the outermost clickable node whose subtree has a
     * text equal to Save is the one clicked. Its OnClick lambda is forced and invoked.
     */
    private fun save(root: View) = nodes(root)
        .first { SemanticsActions.OnClick in it.config && it.all().any { n -> "Save" in n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
        .config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Signs in a new account for email, seeds one photo and a gallery named Kitchens with the
     * description Built in oak, and opens the page with an edit request copying those fields. It
     * returns the store's own gallery object so the caller can read what a save wrote.
     */
    private fun openServerAlbum(email: String): Pair<Store.Gallery, WeldeDorActivity> {
        val me = store.addAccount(email, "secret", "Ivan").also { store.signIn(it) }
        val photo = Store.Content(store.nextId(), me.id).also { store.contents += it }
        val gallery = Store.Gallery(store.nextId(), me.id, "Kitchens", "Built in oak", photo.id)
            .also { store.galleries += it }
        // The photo id is passed twice: once on its own and once as the only item of the photo
        // list.
        val request = WeldeDorRequest.Edit(gallery.id, photo.id, gallery.name, gallery.description, listOf(photo.id))

        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(WeldeDorActivity::class.java.name, intent.component?.className)
        return gallery to Robolectric.buildActivity(WeldeDorActivity::class.java, intent).setup().also { opened += it }.get()
    }

    @Test
    fun theEditRequestOfAServerAlbumShowsItsFieldsAndPhotos() {
        val root = openServerAlbum("torbeno.album@example.org").second.window.decorView

        waitFor("the album's title") { "Kitchens" in texts(root) }
        assertTrue(texts(root).toString(), "Built in oak" in texts(root))
        // Exactly one albumImage tag, for the one seeded photo.
        assertEquals(tags(root).toString(), 1, tags(root).count { it == "albumImage" })
        assertTrue(tags(root).toString(), "addPhotosButton" in tags(root))
        // While nothing has changed, no Save text is shown.
        assertFalse(texts(root).toString(), "Save" in texts(root))
    }

    @Test
    fun aChangedTitleIsSavedOnTheServerAndAnEmptyOneIsNot() {
        val (gallery, activity) = openServerAlbum("torbeno.album.save@example.org")
        val root = activity.window.decorView
        waitFor("the album's title") { "Kitchens" in texts(root) }

        // An emptied title still counts as a change, so the Save action appears.
        setTitle(root, "")
        waitFor("the save action") { "Save" in texts(root) }
        save(root)
        // The empty title is refused: the page stays, the server keeps the name.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        assertFalse(activity.isFinishing)
        assertEquals("Kitchens", gallery.name)

        setTitle(root, "Bathrooms")
        // Waits until the field shows the new value before saving, so the save sees Bathrooms.
        waitFor("the title typed") { "Bathrooms" in texts(root) }
        save(root)
        waitFor("the save to end the page") { activity.isFinishing }
        assertEquals("Bathrooms", gallery.name)
        // The description is left as it was on the store gallery.
        assertEquals("Built in oak", gallery.description)
    }

    @Test
    fun aNewAlbumWithoutPhotosIsNotSavedAndADialogAsksForOne() {
        // The account is kept so the end can check that none of its galleries reached the store.
        val me = store.addAccount("torbeno.album.new@example.org", "secret", "Ivan").also { store.signIn(it) }
        // New carries no album data, so the page opens with an empty form.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, WeldeDorRequest.New)!!
        val activity = Robolectric.buildActivity(WeldeDorActivity::class.java, intent).setup().also { opened += it }.get()
        val root = activity.window.decorView
        // The add-photos button being on screen is taken as the form being ready.
        waitFor("the empty form") { "addPhotosButton" in tags(root) }

        setTitle(root, "Porches")
        waitFor("the save action") { "Save" in texts(root) }
        save(root)

        // The dialog has its own window outside the activity's decor view, so that window is
        // searched for the text Add at least one photo.
        waitFor("the dialog") { ShadowDialog.getLatestDialog()?.window?.decorView?.let { "Add at least one photo" in texts(it) } == true }
        assertFalse(activity.isFinishing)
        // No gallery owned by this account was added to the store.
        assertTrue(store.galleries.none { it.ownerId == me.id })
    }
}
