/*
 * Drives TextFieldContent only through its semantics actions, as accessibility would. The field's
 * value and focus are hoisted into test-owned state, and onValueChange texts are logged. Nodes are
 * found by test tag across every compose root in the window. The test sets a 4-letter text, then a
 * 9-letter one, against maxLength 5. It then sets focus and clicks the clear node, checking both
 * the state and the log after each step.
 */
package com.zalmefen.designSystem.compose.components.textfields

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The field takes edits up to maxLength, drops longer ones whole, and its clear button empties it. */
@RunWith(RobolectricTestRunner::class)
class TextFieldContentTest {

    /**
     * Walks the view tree depth-first and collects every view that is a compose root, so the
     * lookup does not depend on where setContent places the compose view under the decor view.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Flattens a node and all its descendants into one pre-order list.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Searches the unmerged tree so tagged children, such as the clear button, stay separate
     * nodes. first throws NoSuchElementException if no node has the tag.
     */
    private fun node(activity: ComponentActivity, tag: String) =
        composeRoots(activity.window.decorView).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    @Test
    fun keepsEditsWithinMaxLengthAndClears() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Kept as state outside the composable so the test can read what the field wrote back and
        // can flip focus itself.
        val value = mutableStateOf(TextFieldValue(""))
        val focused = mutableStateOf(false)
        val reported = mutableListOf<String>()
        activity.setContent {
            ConstraintLayout {
                TextFieldContent(
                    text = "Name", textColor = Color.Black, contentDescription = "label", textStyle = TextStyle(),
                    onLinkClick = null, fontSize = 16.sp, keyboardOptions = null, singleLine = true, maxLines = 1,
                    testTag = "input", focusRequester = FocusRequester(), maxLength = 5,
                    visualTransformation = VisualTransformation.None, cursorBrush = SolidColor(Color.Black),
                    minHeight = 1.dp, dividerColor = Color.Gray, isFocusedState = focused, valueState = value,
                    placeholder = "", leadingIconRes = null, trailingIconRes = null, supportingText = "",
                    enabled = true, showClearButton = true, clearDescription = "clear",
                    onValueChange = { reported += it.text }, isLabelFloating = true, hasLink = false,
                )
            }
        }
        // Runs the first composition before the nodes are looked up; without it, no node with the
        // tag would exist yet.
        shadowOf(Looper.getMainLooper()).idle()
        val input = node(activity, "input")
        input.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Anna"))
        shadowOf(Looper.getMainLooper()).idle()
        // "Anastasia" has 9 characters against maxLength 5, so the assertions expect the value to
        // stay "Anna" and no second report.
        input.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Anastasia"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Anna", value.value.text)
        assertEquals(listOf("Anna"), reported)

        // Focus is set through the state instead of a focus request. The clear node is looked up
        // only after this recomposition has run.
        focused.value = true
        shadowOf(Looper.getMainLooper()).idle()
        node(activity, "clear").config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", value.value.text)
        // reported keeps every onValueChange text in order, so clearing appears as a second entry
        // holding the empty string.
        assertEquals(listOf("Anna", ""), reported)
    }
}
