/*
 * Drives the badges sheet end to end under Robolectric. Each test seeds the shared store with
 * badge records, has AppComponent's root intent factory turn a UserBadgesRequest into an intent,
 * builds the activity from that intent, and then polls the Compose semantics tree for the texts
 * the sheet renders. composeRoots, all and texts together flatten every Compose root under the
 * decor view into one list of strings. waitFor pumps the main looper until a condition holds or
 * fifteen seconds of wall time pass. The tests remove the badge codes they seed before adding them
 * again.
 */
package com.zalmefen.userProfileRedesignImpl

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
import com.zalmefen.insuranceImpl.purchase.android.PurchaseActivity
import com.zalmefen.types.BadgeCode
import com.zalmefen.userProfileRedesignImpl.navigation.UserBadgesRequest
import com.zalmefen.userProfileRedesignImpl.userBadges.android.UserBadgesActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn
import stubs.server.Store

/**
 * The profile's badges sheet as the program opens it: the root intent factory maps the badges
 * request to the sheet, which loads all badges from the server stand-in and shows the requested
 * ones in the request's order, a requested badge the server lacks from the app's own texts.
 */
@RunWith(RobolectricTestRunner::class)
class UserBadgesScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Taken from ServerStandIn.shared(). Each test removes a badge code before adding it, so the
     * store holds one record per code it seeds.
     */
    private val store = ServerStandIn.shared().store

    init {
        // Runs each time JUnit builds an instance for a test method, and before that test builds
        // any activity.
        ServerStandIn.shared().pointAppAt(application)
    }

    /**
     * Walks the view tree depth first and collects every Compose root. A view that is already a
     * root is returned without searching below it.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: a node comes before its descendants, and siblings keep their semantics order. The
     * indexOf comparison in the first test relies on this order.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Reads the unmerged tree, so each Text node yields its own string rather than a merged button
     * label. Nodes without a Text property contribute nothing, through orEmpty.
     */
    private fun texts(root: View) = composeRoots(root)
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Alternates 20 ms of virtual looper time with a 20 ms real sleep, so both main-thread posts
     * and background work can progress. check fails the test with the message once 15 000 ms of
     * wall time have passed.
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
    fun badgesRequestOpensTheSheetWithTheRequestedBadges() {
        // Drops any earlier INSURED record, so the one added next is the only record with that
        // code.
        store.badges.removeIf { it.code == BadgeCode.INSURED.code }
        store.badges += Store.Badge(BadgeCode.INSURED.code, "Insured", "Tasks are insured", "Learn more", "https://example.org/insured")
        // Three badges are requested in this order, and only INSURED is seeded on the server. The
        // count and contents of the sheet therefore show how it treats the other two.
        val request = UserBadgesRequest(
            listOf(
                // Not on the server: its texts are the app's own.
                UserBadgesRequest.BadgeItem(BadgeCode.TOP_EXECUTOR, null),
                UserBadgesRequest.BadgeItem(BadgeCode.INSURED, null),
                // Neither on the server nor with texts of its own: left out.
                UserBadgesRequest.BadgeItem(BadgeCode.CERTIFIED, null)
            )
        )
        // The !! fails the test with a null-pointer error if the factory returns no intent for the
        // request.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(UserBadgesActivity::class.java.name, intent.component?.className)

        val sheet = Robolectric.buildActivity(UserBadgesActivity::class.java, intent).setup().get()
        val root = sheet.window.decorView
        // "Insured" comes only from the seeded server record, so its presence shows the load has
        // completed.
        waitFor("the loaded badges") { "Insured" in texts(root) }
        val shown = texts(root)
        // The two badges are TOP_EXECUTOR, from the app's texts, and INSURED, from the server;
        // CERTIFIED is not counted.
        assertTrue(shown.toString(), "Badges: 2 badges" in shown)
        assertTrue(shown.toString(), "One of the best executors of the service" in shown)
        assertTrue(shown.toString(), "Tasks are insured" in shown)
        assertTrue(shown.toString(), "Learn more" in shown)
        assertTrue(shown.toString(), "Got it" in shown)
        // Lower-cases each text, so no mention of the certified badge passes in any casing.
        assertFalse(shown.toString(), shown.any { "certif" in it.lowercase() })
        // The request's order: the fallback badge before the server's one.
        assertTrue(shown.indexOf("One of the best executors of the service") < shown.indexOf("Insured"))
    }

    @Test
    fun insuredBadgesButtonOpensTheInsurancePurchaseOthersTheirPage() {
        // Both codes are cleared first, so each record added below is the only one for its code.
        store.badges.removeIf { it.code == BadgeCode.INSURED.code || it.code == BadgeCode.COMPLETED.code }
        store.badges += Store.Badge(BadgeCode.INSURED.code, "Insured", "Tasks are insured", "Insurance", "https://example.org/insured")
        store.badges += Store.Badge(BadgeCode.COMPLETED.code, "Many tasks", "Has done many tasks", "Read more", "https://example.org/completed")
        val request = UserBadgesRequest(
            listOf(UserBadgesRequest.BadgeItem(BadgeCode.INSURED, null), UserBadgesRequest.BadgeItem(BadgeCode.COMPLETED, null))
        )
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        val sheet = Robolectric.buildActivity(UserBadgesActivity::class.java, intent).setup().get()
        val root = sheet.window.decorView
        // "Read more" belongs to the second requested badge, so waiting on it means both badges
        // are rendered.
        waitFor("the loaded badges") { "Read more" in texts(root) }

        // Finds the first clickable node whose subtree holds a Text equal to the label. It invokes
        // that node's click action directly, then waits for and returns the next intent the sheet
        // started.
        fun tap(label: String): android.content.Intent {
            val nodes = composeRoots(root).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
            val button = nodes.first { node ->
                SemanticsActions.OnClick in node.config &&
                    node.all().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
            }
            // Calling the semantics action skips touch dispatch. The action is nullable, hence the
            // !!.
            button.config[SemanticsActions.OnClick].action!!.invoke()
            var started: android.content.Intent? = null
            // nextStartedActivity consumes the intent it returns, so the also block keeps it while
            // the loop tests for non-null.
            waitFor("the request of $label") { shadowOf(sheet).nextStartedActivity?.also { started = it } != null }
            return started!!
        }
        // The insured badge ignores its url: its button opens the insurance purchase.
        assertEquals(PurchaseActivity::class.java.name, tap("Insurance").component?.className)
        // Checks only that the other badge's button starts something other than the purchase
        // screen, not which screen it starts.
        assertNotEquals(PurchaseActivity::class.java.name, tap("Read more").component?.className)
    }
}
