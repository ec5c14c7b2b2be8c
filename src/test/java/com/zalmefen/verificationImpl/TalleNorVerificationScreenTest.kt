/*
 * Exercises the about-myself editor and its examples sheet through intents from AppComponent's
 * root intent factory. Edits and the save action are sent as events to
 * TalleNorVerificationViewModel rather than typed into the screen. open builds the editor and
 * returns it with its view model. edit sends one text change and waits until uiState emits after
 * it, so a save event sent next sees the new text. Results are read from the activity's shadow
 * once it finishes, and refusals from the model's dialogEvents value.
 */
package com.zalmefen.verificationImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.verificationImpl.navigation.IxtaRoExamplesVerificationRequest
import com.zalmefen.verificationImpl.navigation.TalleNorVerificationRequest
import com.zalmefen.verificationImpl.navigation.TalleNorVerificationResult
import com.zalmefen.verificationImpl.pages.ixtaRo.features.edit.android.TalleNorVerificationActivity
import com.zalmefen.verificationImpl.pages.ixtaRo.features.edit.presentation.TalleNorVerificationEvent
import com.zalmefen.verificationImpl.pages.ixtaRo.features.edit.presentation.TalleNorVerificationViewModel
import com.zalmefen.verificationImpl.pages.ixtaRo.features.examples.IxtaRoExamplesVerificationActivity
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

/**
 * The about-myself editor as the verification opens it (TalleNorVerificationRequest through the
 * root intent factory): it shows the request's text, Save finishes with the edited text, and a
 * text longer than 4000 characters is refused with the length dialog and no result. The examples
 * sheet (IxtaRoExamplesVerificationRequest) shows its four examples.
 */
@RunWith(RobolectricTestRunner::class)
class TalleNorVerificationScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    init {
        ServerStandIn.shared().pointAppAt(application)
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Adds each node's editable text as well, so the content of the editor field can be found
     * alongside plain labels.
     */
    private fun texts(root: View) = composeRoots(root)
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
        .flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * Asserts the intent targets the editor before building it, and returns only after the title
     * is on screen.
     */
    private fun open(text: String): Pair<TalleNorVerificationActivity, TalleNorVerificationViewModel> {
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, TalleNorVerificationRequest(text))!!
        assertEquals(TalleNorVerificationActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(TalleNorVerificationActivity::class.java, intent).setup().get()
        waitFor("the editor") { "About myself" in texts(activity.window.decorView) }
        return activity to ViewModelProvider(activity)[TalleNorVerificationViewModel::class.java]
    }

    /** Sends the edited text and waits until the view model has taken it (its task redraws the screen). */
    private fun edit(model: TalleNorVerificationViewModel, text: String) {
        // Counts uiState emissions. observeForever needs no lifecycle owner.
        var redraws = 0
        model.uiState.observeForever { redraws++ }
        // Five idle-and-sleep rounds let the emission on registering, and any pending update, pass
        // before the baseline is taken.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        val before = redraws
        model.handleEvent(TalleNorVerificationEvent.OnIxtaRoChanged(text))
        // Any emission after the event counts; the text itself is not checked here.
        waitFor("the text to be taken") { redraws > before }
    }

    @Test
    fun requestOpensTheEditorAndSaveFinishesWithTheEditedText() {
        val (activity, model) = open("I repair bikes")
        assertTrue("I repair bikes" in texts(activity.window.decorView))

        edit(model, "I repair bikes and scooters")
        // Sent only after edit returns, so the model saves the edited text rather than the initial
        // one.
        model.handleEvent(TalleNorVerificationEvent.OnReadyClick)

        waitFor("the screen to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(
            TalleNorVerificationResult("I repair bikes and scooters"),
            shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT")
        )
    }

    @Test
    fun textLongerThanTheLimitIsRefused() {
        // Starts empty, so the long text comes only from the edit.
        val (activity, model) = open("")
        // 4001 characters, one more than the 4000-character limit.
        edit(model, "a".repeat(4001))
        model.handleEvent(TalleNorVerificationEvent.OnReadyClick)

        // The refusal shows up as a dialog request on dialogEvents, not as a started activity.
        waitFor("the length dialog") { model.dialogEvents.value != null }
        val dialog = model.dialogEvents.value!!.dialogRequest as ComposeInfoDialogRequest
        assertEquals("Text is too long", dialog.title)
        // No result is set: the screen stays open after the dialog is raised.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun examplesRequestOpensTheExamplesSheet() {
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, IxtaRoExamplesVerificationRequest)!!
        assertEquals(IxtaRoExamplesVerificationActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(IxtaRoExamplesVerificationActivity::class.java, intent).setup().get()
        waitFor("the examples") { "Examples" in texts(activity.window.decorView) }
        // Keeps the one-character texts and expects exactly the example numbers, in order, with no
        // other one-character text.
        assertEquals(listOf("1", "2", "3", "4"), texts(activity.window.decorView).filter { it.length == 1 })
    }
}
