/*
 * Opens each design system dialog through RootComposeDialogFactoryImpl with
 * DesignSystemComposeDialogFactory registered. Every result callback is logged with its request
 * code and payload. Info dialog texts and buttons are read from the semantics of the latest
 * dialog's window. The cloud message is read from the activity's own window. The test then checks
 * the negative button result, the dismissal on back, and the empty result reported once the
 * message's animations and hold have run.
 */
package com.zalmefen.designSystem.dialogsImpl

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zalmefen.base.navigation.RootComposeDialogFactoryImpl
import com.zalmefen.designSystem.dialogs.ComposeCloudMessageRequest
import com.zalmefen.designSystem.dialogs.ComposeEmptyDialogResult
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogResult
import com.zalmefen.navigation.results.ComposeDialogResult
import java.io.Serializable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The design system's compose dialogs, opened as the app opens them: through the root compose
 * dialog router with the design system's factory registered in it.
 */
@RunWith(RobolectricTestRunner::class)
class DesignSystemComposeDialogsTest {

    /**
     * Each callback is appended as a triple. JUnit creates a new test class instance per test, so
     * every test starts with an empty list.
     */
    private val results = mutableListOf<Triple<ComposeDialogResult, Int?, Serializable?>>()

    /**
     * Registers the factory, then calls router.show inside the activity's composition, the same
     * way the app composes it. The idle runs that composition so the dialog exists when this
     * returns.
     */
    private fun showThroughRouter(request: com.zalmefen.navigation.requests.ComposeDialogRequest): ComponentActivity {
        val router = RootComposeDialogFactoryImpl()
        router.setFactories(listOf(DesignSystemComposeDialogFactory()))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            router.show(request, REQUEST_CODE, PAYLOAD) { result, code, payload ->
                results += Triple(result, code, payload)
            }
        }
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Steps the looper in 16 ms slices so animations advance frame by frame. The division
     * truncates: 400 gives 25 steps, 400 ms in all, and 600 gives 37 steps, 592 ms.
     */
    private fun frames(millis: Long) = repeat((millis / 16).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Uses the unmerged tree, so each button keeps its own test tag and text.
     */
    private fun nodes(root: View) = composeRoots(root).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    /**
     * A node's Text property is a list of AnnotatedString. orEmpty skips nodes without text.
     */
    private fun texts(root: View) = nodes(root).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    @Test
    fun infoDialogShowsItsTextsAndHandsBackThePressedButton() {
        showThroughRouter(
            ComposeInfoDialogRequest(
                title = "Delete the task?",
                message = "It cannot be restored",
                positiveButtonLabel = "Delete",
                negativeButtonLabel = "Keep",
            )
        )
        // Returns the most recently shown dialog, or null if none was shown.
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull("the info dialog opens in its own window", dialog)
        assertTrue(dialog.isShowing)
        val root = dialog.window!!.decorView
        val shown = texts(root)
        assertTrue(shown.toString(), "Delete the task?" in shown)
        assertTrue(shown.toString(), "It cannot be restored" in shown)
        // The labels are passed as "Delete" and "Keep", but the dialog is expected to show them in
        // upper case.
        assertTrue(shown.toString(), "DELETE" in shown && "KEEP" in shown)

        val negative = nodes(root).first { it.config.getOrNull(SemanticsProperties.TestTag) == "negativeButton" }
        negative.config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        // The result must carry the request code and payload passed to show, unchanged.
        assertEquals(
            listOf(Triple(ComposeInfoDialogResult(ComposeInfoDialogResult.Action.NegativePressed), REQUEST_CODE, PAYLOAD)),
            results,
        )
    }

    @Test
    fun infoDialogReportsDismissedOnBack() {
        showThroughRouter(ComposeInfoDialogRequest(title = "Title", message = "Message", positiveButtonLabel = "Ok"))
        // The cast exposes the dialog's back dispatcher. If the dialog is not a ComponentDialog, a
        // ClassCastException fails the test.
        val dialog = ShadowDialog.getLatestDialog() as androidx.activity.ComponentDialog
        dialog.onBackPressedDispatcher.onBackPressed()
        idle()
        // single also fails if the back press produced more or fewer than one result.
        assertEquals(ComposeInfoDialogResult(ComposeInfoDialogResult.Action.Dismissed), results.single().first)
    }

    @Test
    fun cloudMessageShowsItsTextThenReportsItEnded() {
        // The text is read from the activity window, not from a dialog window, so this message is
        // expected to be drawn inside the activity's own view tree.
        val activity = showThroughRouter(ComposeCloudMessageRequest(text = "Saved", delay = 1000L))
        assertTrue(texts(activity.window.decorView).contains("Saved"))
        assertTrue("no result while the message is shown", results.isEmpty())

        // 300 ms fade-in, frame by frame; the hold is a coroutine delay, which runs on real time
        // (the UI dispatcher has no delay of its own); then the 300 ms fade-out.
        frames(400)
        // 1300 ms covers the 1000 ms hold given in the request, with margin.
        Thread.sleep(1300)
        // 592 ms of frames covers the 300 ms fade-out, so the result should be reported by the
        // assertion.
        frames(600)

        assertEquals(listOf(Triple<ComposeDialogResult, Int?, Serializable?>(ComposeEmptyDialogResult, REQUEST_CODE, PAYLOAD)), results)
    }

    private companion object {
        const val REQUEST_CODE = 7
        const val PAYLOAD = "payload"
    }
}
