/*
 * Robolectric test that reads a Compose screen through its semantics tree rather than its views.
 * composeRoots finds each ViewRootForTest under the window's decor view, nodes flattens each
 * root's unmerged semantics tree, and texts pulls a node's Text values. The test rewrites two
 * badges in the shared store and builds the activity from the intent the root factory produced. It
 * polls until the loaded texts appear, then fires the OnClick action of the node holding the
 * button text and checks which activity was started.
 */
package com.zalmefen.allBadgesImpl

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.allBadges.AllBadgesRequest
import com.zalmefen.allBadgesImpl.android.AllBadgesActivity
import com.zalmefen.insuranceImpl.purchase.android.PurchaseActivity
import com.zalmefen.types.BadgeCode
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

/**
 * All badges as my profile opens it: the root intent factory maps the request to the sheet, which
 * loads every badge of the server stand-in; the insured badge's button opens the insurance purchase.
 */
@RunWith(RobolectricTestRunner::class)
class AllBadgesScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val store = ServerStandIn.shared().store

    /**
     * The app is pointed at the shared server when the test instance is built, before the test
     * body runs.
     */
    init {
        ServerStandIn.shared().pointAppAt(application)
    }

    /**
     * Depth-first over the view hierarchy; a ViewRootForTest is returned as is and not searched
     * further.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: a node comes before its children, so the order of flattened texts follows the
     * tree order.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Unmerged trees keep each Text on its own node, so a row's title and description stay
     * separate entries.
     */
    private fun nodes(root: View) = composeRoots(root).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    /**
     * A node without the Text property yields an empty list rather than null.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * Unlike a silent retry, this fails with a message after 15 s of wall-clock time; each round
     * advances the looper 20 ms.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun requestOpensTheSheetWithTheServersBadgesAndTheInsuredButtonOpensThePurchase() {
        // Removing before adding leaves exactly one entry per code, even if the shared store
        // already held these badges.
        store.badges.removeIf { it.code == BadgeCode.INSURED.code || it.code == BadgeCode.COMPLETED.code }
        store.badges += Store.Badge(BadgeCode.INSURED.code, "Insured", "Tasks are insured", "Insurance", "https://example.org/insured")
        store.badges += Store.Badge(BadgeCode.COMPLETED.code, "Many tasks", "Has done many tasks", null, null)

        // The !! makes the test fail at once if the factory returns no intent for the request.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, AllBadgesRequest)!!
        assertEquals(AllBadgesActivity::class.java.name, intent.component?.className)
        val sheet = Robolectric.buildActivity(AllBadgesActivity::class.java, intent).setup().get()
        val root = sheet.window.decorView
        waitFor("the loaded badges") { nodes(root).any { "Has done many tasks" in it.texts() } }
        // The flattened texts keep pre-order, which the index check below relies on.
        val shown = nodes(root).flatMap { it.texts() }
        assertTrue(shown.toString(), shown.containsAll(listOf("Insured", "Tasks are insured", "Insurance", "Many tasks")))
        // Each row's title comes before the description under it.
        assertTrue(shown.toString(), shown.indexOf("Insured") < shown.indexOf("Tasks are insured"))

        // The text usually sits on a child of the clickable node, so the node's whole subtree is
        // searched; pre-order makes an outer clickable win over an inner one.
        val button = nodes(root).first { node ->
            SemanticsActions.OnClick in node.config && node.all().any { "Insurance" in it.texts() }
        }
        // The OnClick action is invoked directly, without simulating a touch.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        var started: android.content.Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so it is captured here
        // for the check below.
        waitFor("the insurance purchase") { shadowOf(sheet).nextStartedActivity?.also { started = it } != null }
        assertEquals(PurchaseActivity::class.java.name, started!!.component?.className)
    }
}
