/*
 * Renders MineRioPhoneScreen in a bare ComponentActivity and inspects it without a Compose test
 * rule. It finds the Compose roots by walking the view tree, then flattens each root's unmerged
 * semantics tree into one node list. Texts and the field's test tag are read from each node's
 * semantics config. The edit is driven through the SetText action, and the onEvent callback
 * collects the sent events into a list.
 */
package com.zalmefen.ixsaRaImpl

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
import androidx.compose.ui.text.AnnotatedString
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.MineRioPhoneScreen
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Compose wizard's phone screen (nothing in the program calls it), drawn in a plain Compose host:
 * it shows the executors banner, its texts and the phone as a number, and an edit is sent as the step's phone event.
 */
@RunWith(RobolectricTestRunner::class)
class WizardPhoneScreenTest {

    /**
     * Recursively gathers every ViewRootForTest under the view; a view that is neither a Compose
     * root nor a ViewGroup adds nothing.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists the node and all of its descendants in preorder.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun showsThePhoneAndSendsAnEdit() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val events = mutableListOf<FlexWizardStepEvent>()
        controller.get().setContent {
            // The phone is passed as bare digits without a plus sign; the field is expected to
            // show it formatted.
            MineRioPhoneScreen(isEnabled = true, phone = "79001234567", executorsText = "12 executors", onEvent = { events += it })
        }
        shadowOf(Looper.getMainLooper()).idle()
        val nodes = composeRoots(controller.get().window.decorView).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
        // Nodes without a Text property contribute nothing; the full list is the assertion's
        // message when the check fails.
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
        assertTrue(texts.toString(), texts.containsAll(listOf("12 executors", "Your phone number", "We will send a code to confirm it")))
        // first() throws if no node carries the field's test tag "phoneField_field".
        val field = nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == "phoneField_field" }
        assertEquals("+7 (900) 123-45-67", field.config.getOrNull(SemanticsProperties.EditableText)?.text)

        // Setting raw digits must reach onEvent unchanged, as a single PhoneChangedEvent.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("79007654321"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(FlexWizardStepEvent.PhoneChangedEvent("79007654321")), events)
        // The looper is idled after destroy so work posted during teardown runs inside this test.
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
