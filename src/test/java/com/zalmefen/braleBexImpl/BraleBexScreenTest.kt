package com.zalmefen.braleBexImpl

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
import com.zalmefen.braleBex.BraleBexRequest
import com.zalmefen.braleBexImpl.main.android.BraleBexActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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
 * A user's reviews as the profiles open them (BraleBexRequest through the root intent factory): the
 * screen counts the user's reviews from the server stand-in's summary and lists the selected page's
 * reviews with their authors.
 */
@RunWith(RobolectricTestRunner::class)
class BraleBexScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private var controller: ActivityController<BraleBexActivity>? = null

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun texts(root: View) = composeRoots(root)
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun theRequestListsTheUsersReviewsFromTheServer() {
        val store = server.store
        val me = store.addAccount("reviews.me@example.org", "secret", "Anna").also { store.signIn(it) }
        AppComponent.get().settingsStore.duration = me.id
        val customer = store.addAccount("reviews.customer@example.org", "secret", "Boris")
        val other = store.addAccount("reviews.other@example.org", "secret", "Gleb")
        store.reviews += Store.Review(store.nextId(), customer.id, me.id, toExecutor = true, positive = true)
        store.reviews += Store.Review(store.nextId(), other.id, me.id, toExecutor = true, positive = false)

        val intent = AppComponent.get().rootIntentFactory.createIntent(application, BraleBexRequest(me.id, null, null))!!
        assertEquals(BraleBexActivity::class.java.name, intent.component?.className)
        controller = Robolectric.buildActivity(BraleBexActivity::class.java, intent).setup()
        val root = controller!!.get().window.decorView
        waitFor("the positive review's author") { texts(root).any { it.startsWith("Boris") } }
        val shown = texts(root)
        // The positive page is selected: the negative review's author is not listed.
        assertTrue(shown.toString(), shown.none { it.startsWith("Gleb") })
    }
}
