package com.zalmefen.businessStatusImpl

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
import com.zalmefen.businessStatus.BusinessStatusRequest
import com.zalmefen.businessStatus.BusinessStatusResult
import com.zalmefen.businessStatusImpl.main.android.BusinessStatusActivity
import com.zalmefen.businessStatusImpl.pages.success.BusinessStatusSuccessActivity
import com.zalmefen.ixtaRo.IxtaRoRequest
import com.zalmefen.ixtaRoImpl.android.IxtaRoActivity
import com.zalmefen.start.StartSession
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.ServerStandIn
import stubs.server.TorbenoMenuStatusEndpoints

/**
 * The business status as the profile asks for it (BusinessStatusRequest.ForProfile through the root
 * intent factory): the confirmation page offers the legal entity's OGRN; an OGRN whose check digit
 * is wrong comes back with the server's error and is not saved, a right one is saved on the server
 * and opens the success screen, which names the way back to the profile. The self-employed cell opens the
 * check, which the server starts; its dialog's OK ends the screen.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessStatusActivityTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val store = ServerStandIn.shared().also { it.pointAppAt(application) }.store
    /**
     * Holds every controller a test builds, including the success and About myself screens, so
     * destroy can pause, stop and destroy each of them.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * Walks the view tree depth-first and collects each view that is a Compose root. A root is
     * returned as it stands and not searched further. A dialog's window has its own decor view, so
     * it must be passed in separately.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Flattens a semantics subtree in pre-order, with the node itself first; its size also serves
     * tap as the measure of how deep a match is.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Uses the unmerged tree, so a text sits on its own child node instead of being merged into a
     * clickable parent; tap relies on this to find the innermost match.
     */
    private fun nodes(root: View) = composeRoots(root).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    /**
     * Lists the texts shown anywhere in this node's subtree: each Text entry plus any
     * EditableText, so a typed field value counts as shown.
     */
    private fun SemanticsNode.texts(): List<String> =
        all().flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }

    /**
     * Collects the same texts as SemanticsNode.texts, but over every node of every root in the
     * window; failure messages print this list to show what the screen held.
     */
    private fun texts(root: View) = nodes(root).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /**
     * Polls for up to 60 s of wall time. Each round advances the main looper by 20 ms of virtual
     * time, which runs posted work and delays, then sleeps 20 ms so background threads can finish.
     * The condition is tested first, so one that already holds returns at once.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Clicks the innermost clickable node that shows the text. */
    private fun tap(root: View, text: String) {
        // Of the clickable nodes whose subtree shows the text, the one with the fewest nodes wins.
        // For example, a cell with 3 nodes beats an enclosing clickable with 12 that also contains
        // the text. With no match it fails and lists the texts present.
        val node = nodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.texts() }
            .minByOrNull { it.all().size } ?: error("nothing clickable shows $text: ${texts(root)}")
        // Runs the click action's lambda directly instead of sending a touch event.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Clicks the node with the tag once it takes clicks (the button is enabled by the state the typing leads to). */
    private fun tapTag(root: View, tag: String) {
        // Looks the tagged node up afresh on each call, so a node replaced by recomposition
        // between polls is never the one used.
        fun clickable() = nodes(root).firstOrNull {
            it.config.getOrNull(SemanticsProperties.TestTag) == tag && it.config.getOrNull(SemanticsActions.OnClick) != null
        }
        waitFor("$tag to take clicks") { clickable() != null }
        // Queries the tree again after the wait instead of keeping a node found while polling.
        clickable()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun type(root: View, text: String) {
        // Types into the first node in tree order that accepts SetText. The action replaces the
        // whole value, so the second OGRN overwrites the first instead of being appended.
        val field = nodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    @After
    fun destroy() {
        // Tears down the activities in the order they were opened, then idles the main looper so
        // work posted during teardown runs before the next test.
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theLegalEntitysOgrnIsCheckedAndSavedOnTheServerThenTheSuccessScreenOpens() {
        val account = store.addAccount("business-status@example.org", "secret", "Oleg").also { store.signIn(it) }
        // Takes the intent from the root intent factory, which checks that ForProfile is routed to
        // BusinessStatusActivity.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, BusinessStatusRequest.ForProfile)!!
        assertEquals(BusinessStatusActivity::class.java.name, intent.component?.className)
        // setup runs create, start and resume, so the screen is live before the first wait.
        val controller = Robolectric.buildActivity(BusinessStatusActivity::class.java, intent).setup().also { opened += it }
        val activity = controller.get()
        val root = activity.window.decorView

        waitFor("the confirmation page") { "Legal entity" in texts(root) }
        assertTrue(texts(root).toString(), "Business status" in texts(root))
        tap(root, "Legal entity")
        waitFor("the OGRN page") { "OGRN" in texts(root) }

        // This OGRN differs from the accepted one only in its last digit.
        type(root, "1027700132196")
        waitFor("the typed OGRN") { "1027700132196" in texts(root) }
        tapTag(root, "mainButton")
        waitFor("the server's error") { texts(root).any { it.contains("is not valid") } }
        // The rejected OGRN leaves nothing saved for the account and starts no other screen.
        assertNull(TorbenoMenuStatusEndpoints.ogrn(store, account.id))
        assertNull(shadowOf(activity).nextStartedActivity)

        type(root, "1027700132195")
        waitFor("the corrected OGRN") { "1027700132195" in texts(root) }
        tapTag(root, "mainButton")
        var started: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns from the shadow's queue, so the first
        // non-null value is kept in started and not polled for again.
        waitFor("the success screen") { started = started ?: shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(BusinessStatusSuccessActivity::class.java.name, started!!.component?.className)
        assertEquals("1027700132195", TorbenoMenuStatusEndpoints.ogrn(store, account.id))

        // Robolectric does not launch started activities by itself, so the success screen is built
        // from the captured intent.
        val success = Robolectric.buildActivity(BusinessStatusSuccessActivity::class.java, started).setup().also { opened += it }.get()
        val successRoot = success.window.decorView
        waitFor("the success texts") { "Status confirmed" in texts(successRoot) }
        assertTrue(texts(successRoot).toString(), "To profile" in texts(successRoot))
        // The success screen stays open until its button is used.
        assertFalse(success.isFinishing)
    }

    @Test
    fun theSelfEmployedCheckIsStartedOnTheServerAndItsDialogEndsTheScreen() {
        val account = store.addAccount("self-employed@example.org", "secret", "Vera").also { store.signIn(it) }
        TorbenoMenuStatusEndpoints.validateDocuments(store, account.id)
        // the app's session (its feature set shows the cell, DOC_VALIDATION_ENABLED, and its profile the documents' status)
        AppComponent.get().settingsStore.duration = account.id
        // Loads the app's session for this account so the screen reads the seeded state.
        StartSession.load(account.id, "msid-${account.id}")
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, BusinessStatusRequest.ForProfile)!!
        val activity = Robolectric.buildActivity(BusinessStatusActivity::class.java, intent).setup().also { opened += it }.get()
        val root = activity.window.decorView

        waitFor("the self-employed cell") { "Self-employed" in texts(root) }
        assertTrue(texts(root).toString(), "Documents validated" in texts(root))
        tap(root, "Self-employed")
        waitFor("the check page") { "Check self-employed status" in texts(root) }
        // The server has no check recorded before the main button, so the true result below comes
        // from that tap.
        assertFalse(TorbenoMenuStatusEndpoints.selfEmployedCheckStarted(store, account.id))
        tapTag(root, "mainButton")
        // The dialog opens in its own window, so its texts are read from the dialog's decor view,
        // not the activity's.
        waitFor("the check's dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(TorbenoMenuStatusEndpoints.selfEmployedCheckStarted(store, account.id))
        val dialogRoot = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(dialogRoot).toString(), "Check started" in texts(dialogRoot))

        // Clicks the dialog's positive button by its tag, waiting until it takes clicks.
        tapTag(dialogRoot, "positiveButton")
        waitFor("the screen to end") { activity.isFinishing }
    }

    @Test
    fun toProfileEndsTheScreenAndAboutMyselfShowsTheSavedStatus() {
        val account = store.addAccount("business-saved@example.org", "secret", "Ilya").also { store.signIn(it) }
        AppComponent.get().settingsStore.duration = account.id
        StartSession.load(account.id, "msid-${account.id}")
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, BusinessStatusRequest.ForProfile)!!
        val activity = Robolectric.buildActivity(BusinessStatusActivity::class.java, intent).setup().also { opened += it }.get()
        val root = activity.window.decorView
        waitFor("the confirmation page") { "Legal entity" in texts(root) }
        tap(root, "Legal entity")
        waitFor("the OGRN page") { "OGRN" in texts(root) }
        type(root, "1027700132195")
        waitFor("the typed OGRN") { "1027700132195" in texts(root) }
        tapTag(root, "mainButton")
        var started: android.content.Intent? = null
        waitFor("the success screen") { started = started ?: shadowOf(activity).nextStartedActivity; started != null }
        val success = Robolectric.buildActivity(BusinessStatusSuccessActivity::class.java, started).setup().also { opened += it }.get()
        waitFor("its button") { "To profile" in texts(success.window.decorView) }

        // "To profile" ends the success screen, whose result ends the business status screen with the saved OGRN.
        tap(success.window.decorView, "To profile")
        // Robolectric does not deliver activity results by itself, so the success screen's result
        // code and intent are handed to the business status screen for the intent that started it.
        shadowOf(activity).receiveResult(started, shadowOf(success).resultCode, shadowOf(success).resultIntent)
        waitFor("the screen to end") { activity.isFinishing }
        // The result is read from the EXTRA_RESULT serializable extra and compared with
        // OgrnSuccessful(null).
        assertEquals(BusinessStatusResult.OgrnSuccessful(null), shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT"))

        // The profile now sends the saved status: About myself shows it confirmed.
        val about = AppComponent.get().rootIntentFactory.createIntent(application, IxtaRoRequest)!!
        // Opens About myself through its own request, so its text comes from the profile as the
        // server now returns it.
        val aboutRoot = Robolectric.buildActivity(IxtaRoActivity::class.java, about).setup().also { opened += it }.get().window.decorView
        waitFor("the saved status") { "Confirmed" in texts(aboutRoot) }
    }
}
