/*
 * Places ItemsDrumPicker in a bare ComponentActivity through setContent and records every index
 * passed to onIndexChanged. It checks the last recorded index after the first composition, and
 * again after calling ScrollToIndex on the first semantics node that offers it. Nodes come from
 * the unmerged semantics trees of the Compose roots under the decor view.
 */
package com.zalmefen.designSystem.dialogsImpl.composeDrumPickers.base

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
import datepicker.PickerItems
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The drum picker starts on the selected value and reports the value index scrolled to. */
@RunWith(RobolectricTestRunner::class)
class ItemsDrumPickerTest {

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun nodes(activity: ComponentActivity) =
        composeRoots(activity.window.decorView).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    @Test
    fun startsOnTheSelectedValueAndReportsTheScrolledIndex() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val reported = mutableListOf<Int>()
        activity.setContent {
            // selectedItem 2 is "12" in the values, and index 5 further down is "15".
            ItemsDrumPicker(
                items = PickerItems(selectedItem = 2, values = listOf("10", "11", "12", "13", "14", "15", "16")),
                onIndexChanged = { reported += it },
            )
        }
        shadowOf(Looper.getMainLooper()).idle()
        // `last()` accepts any number of earlier reports; it fails only if none was made.
        assertEquals(2, reported.last())
        val shown = nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        assertTrue(shown.toString(), "12" in shown)

        // Calling the scroll action stands in for a user scroll, so the reported index should
        // become 5.
        nodes(activity).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(5)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, reported.last())
    }
}
