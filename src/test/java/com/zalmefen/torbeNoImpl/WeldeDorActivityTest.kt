package com.zalmefen.torbeNoImpl

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.torbeNoImpl.navigation.WeldeDorRequest
import com.zalmefen.torbeNoImpl.pages.weldeDor.android.WeldeDorActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn
import stubs.server.Store

/**
 * The album page as the list's Edit opens it: the root intent factory maps the WeldeDorRequest
 * of a server album to the page, which shows its title, description and photos, with the
 * add-photos button and no save action while nothing is changed.
 */
@RunWith(RobolectricTestRunner::class)
class WeldeDorActivityTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun nodes(root: View) = composeRoots(root).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    private fun texts(root: View) = nodes(root)
        .flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }

    private fun tags(root: View) = nodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun theEditRequestOfAServerAlbumShowsItsFieldsAndPhotos() {
        val me = store.addAccount("torbeno.album@example.org", "secret", "Ivan").also { store.signIn(it) }
        val photo = Store.Content(store.nextId(), me.id).also { store.contents += it }
        val gallery = Store.Gallery(store.nextId(), me.id, "Kitchens", "Built in oak", photo.id)
            .also { store.galleries += it }
        val request = WeldeDorRequest.Edit(gallery.id, photo.id, gallery.name, gallery.description, listOf(photo.id))

        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(WeldeDorActivity::class.java.name, intent.component?.className)
        val root = Robolectric.buildActivity(WeldeDorActivity::class.java, intent).setup().get().window.decorView

        waitFor("the album's title") { "Kitchens" in texts(root) }
        assertTrue(texts(root).toString(), "Built in oak" in texts(root))
        assertEquals(tags(root).toString(), 1, tags(root).count { it == "albumImage" })
        assertTrue(tags(root).toString(), "addPhotosButton" in tags(root))
        assertFalse(texts(root).toString(), "Save" in texts(root))
    }
}
