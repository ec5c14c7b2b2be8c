/*
 * Exercises the Compose list screen, and the share mapping, through the app's root intent factory.
 * Each open asserts that the factory resolved the request to TorbeNoListActivity, builds it with
 * Robolectric and returns its decor view. Compose content is read through semantics: texts and
 * test tags are collected from every node under every Compose root found in the view hierarchy.
 * The share check builds no screen and only unpacks the chooser intent the factory returns. Every
 * opened controller is kept in one list and torn down after each test.
 */
package com.zalmefen.torbeNoImpl

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.torbeNo.TorbeNoRequest
import com.zalmefen.torbeNoImpl.navigation.TorbeNoShareRequest
import com.zalmefen.torbeNoImpl.pages.torbeNoList.android.TorbeNoListActivity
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
import stubs.server.Store

/**
 * The work examples as the program opens them: the root intent factory maps the profile's
 * TorbeNoRequest to the list screen. The user's own list loads their albums from the server
 * stand-in with their menus;
 * another user's list shows the albums the request carries, without them.
 * An album's share request (its menu's Share) opens the chooser with the album's link.
 */
@RunWith(RobolectricTestRunner::class)
class TorbeNoListActivityTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store
    /**
     * A list rather than one slot, so every screen opened during a test is closed.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** Closes the screens and lets their last work run, so none is left queued for the next test. */
    @After
    fun close() {
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Stops descending at the first ViewRootForTest on a branch. The Compose content under it is
     * read from its semantics owner, not from child views.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth first, each node ahead of its children.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Reads the unmerged tree so each text is reported by the node that holds it, not folded into
     * a parent. A node without Text adds nothing, and a node with several adds each one.
     */
    private fun texts(root: View) = composeRoots(root)
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The test tags on screen: an album its owner may edit carries an options menu. */
    private fun tags(root: View) = composeRoots(root)
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
        .mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

    /**
     * Each round advances the main looper 20 ms and sleeps 20 ms; after 60 s it throws an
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

    private fun open(request: TorbeNoRequest): View {
        // The factory's nullable result is forced, so a request it does not map fails here with a
        // NullPointerException. The assertion then pins which activity the request maps to.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(TorbeNoListActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(TorbeNoListActivity::class.java, intent).setup().also { opened += it }.get().window.decorView
    }

    @Test
    fun myWorkExamplesLoadTheAlbumsFromTheServer() {
        val me = store.addAccount("torbeno.list@example.org", "secret", "Ivan").also { store.signIn(it) }
        // The account's id is written to settingsStore.duration before the screen opens.
        AppComponent.get().settingsStore.duration = me.id
        val photo = Store.Content(store.nextId(), me.id).also { store.contents += it }
        store.galleries += Store.Gallery(store.nextId(), me.id, "Kitchens", "Built in oak", photo.id)

        val root = open(TorbeNoRequest(isMyTorbeNo = true, gallery = emptyList()))

        waitFor("the server's album") { "Kitchens" in texts(root) }
        // Read once after the wait, so the assertion message shows the same list it checks.
        val shown = texts(root)
        assertTrue(shown.toString(), "Built in oak" in shown)
        // The tag is optionsMenu_ followed by the album name, so Kitchens gives
        // optionsMenu_Kitchens.
        assertTrue(tags(root).toString(), "optionsMenu_Kitchens" in tags(root))
    }

    @Test
    fun anotherUsersWorkExamplesShowTheRequestsAlbumsWithoutTheirMenus() {
        store.addAccount("torbeno.viewer@example.org", "secret", "Vera").also { store.signIn(it) }
        // Built here and never added to the store, so whatever the screen shows of it comes from
        // the request alone.
        val album = TorbeNoRequest.Album(7L, null, null, "Bathrooms", "Tiles", emptyList())

        val root = open(TorbeNoRequest(isMyTorbeNo = false, gallery = listOf(album)))

        waitFor("the request's album") { "Bathrooms" in texts(root) }
        assertTrue(texts(root).toString(), "Tiles" in texts(root))
        // The signed-in account owns none of the shown albums, and no menu tag may appear for
        // Bathrooms.
        assertFalse(tags(root).toString(), "optionsMenu_Bathrooms" in tags(root))
    }

    @Test
    fun anAlbumsShareRequestOpensTheChooserWithItsLink() {
        val request = TorbeNoShareRequest(title = "Share the album", url = "https://example.org/gallery/1/2")

        // No activity is started; the intent the factory returns is inspected directly.
        val chooser = AppComponent.get().rootIntentFactory.createIntent(application, request)!!

        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra overload is deprecated since API 33, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The link travels as the EXTRA_TEXT of the wrapped send intent.
        assertEquals(request.url, sent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
