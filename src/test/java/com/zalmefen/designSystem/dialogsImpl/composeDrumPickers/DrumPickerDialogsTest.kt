/*
 * Starts each picker activity from its launcher's intent, with a payload extra added, and drives
 * it through Compose semantics instead of views. It collects every Compose root under the decor
 * view and flattens their unmerged semantics trees. Drums are moved through their ScrollToIndex
 * actions, and Done is tapped through its OnClick action. handedBack requires a finishing
 * activity, RESULT_OK and the unchanged payload, then returns the EXTRA_RESULT extra.
 */
package com.zalmefen.designSystem.dialogsImpl.composeDrumPickers

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.zalmefen.designSystem.dialogs.ComposeDatePickerDialogRequest
import com.zalmefen.designSystem.dialogs.ComposeDatePickerResult
import com.zalmefen.designSystem.dialogs.ComposeTeltaVioRequest
import com.zalmefen.designSystem.dialogs.ComposeTeltaVioResult
import com.zalmefen.designSystem.dialogsImpl.composeDrumPickers.composeDatePickerDialog.ComposeDatePickerActivity
import com.zalmefen.designSystem.dialogsImpl.composeDrumPickers.composeSinglePickerDialog.ComposeTeltaVioActivity
import java.io.Serializable
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The drum picker dialogs, started from the intents their launchers build for the root intent
 * factory: a value is picked on the drums, Done hands it back as the activity's result.
 */
@RunWith(RobolectricTestRunner::class)
class DrumPickerDialogsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns a Compose root without looking inside it; other view groups are searched
     * recursively.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: each node comes before its children.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * The unmerged tree keeps each text and action on its own node instead of merging it into its
     * parents.
     */
    private fun nodes(activity: Activity) =
        composeRoots(activity.window.decorView).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    private fun scrollDrum(activity: Activity, drum: Int, index: Int) {
        // Drums are counted in tree order among the nodes that offer ScrollToIndex. Asking for a
        // drum past the last one throws an index error.
        nodes(activity).filter { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }[drum]
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        idle()
    }

    private fun tapDone(activity: Activity) {
        // Needs the text and the click action on the same unmerged node; the first such node in
        // pre-order is tapped.
        nodes(activity).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Done" } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun <T : Activity> start(type: Class<T>, intent: Intent): T {
        // Added to the launcher's intent so handedBack can check that it comes back unchanged.
        intent.putExtra("EXTRA_PAYLOAD", PAYLOAD)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return activity
    }

    private fun handedBack(activity: Activity): Serializable? {
        val shadow = shadowOf(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals(PAYLOAD, shadow.resultIntent.getSerializableExtra("EXTRA_PAYLOAD"))
        return shadow.resultIntent.getSerializableExtra("EXTRA_RESULT")
    }

    @Test
    fun singlePickerHandsBackTheIdOfThePickedOption() {
        // The ids are 10, 20 and 30, so each picked position maps to a distinct id.
        val options = listOf("Walking", "By car", "By truck").mapIndexed { index, label ->
            ComposeTeltaVioRequest.Option(label, id = 10L * (index + 1), iconUrl = null, icon = null, isEditable = false, text = null)
        }
        val request = ComposeTeltaVioRequest(label = "Delivery", selectedPositionIndex = 0, options = options)
        val activity = start(
            ComposeTeltaVioActivity::class.java,
            ComposeTeltaVioActivity.createIntent(ApplicationProvider.getApplicationContext(), request),
        )
        val shown = nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        assertTrue(shown.toString(), "Delivery" in shown && "By car" in shown)

        // Index 2 is "By truck", whose id is 30.
        scrollDrum(activity, drum = 0, index = 2)
        tapDone(activity)

        assertEquals(ComposeTeltaVioResult(selectedId = 30L), handedBack(activity))
    }

    @Test
    fun datePickerHandsBackTheDayAndTimePicked() {
        // Tomorrow in the default time zone at hour:minute, with seconds and milliseconds cleared,
        // so the expected and actual values can match exactly.
        val tomorrowAt = { hour: Int, minute: Int ->
            Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, 1)
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
        }
        val request = ComposeDatePickerDialogRequest(initDate = tomorrowAt(10, 7), label = "Start")
        val activity = start(
            ComposeDatePickerActivity::class.java,
            ComposeDatePickerActivity.createIntent(ApplicationProvider.getApplicationContext(), request),
        )

        // Moves the second drum in tree order to index 14. The expected result is tomorrow at
        // 14:05 with isTimeChangedByUser set, so the minute differs from the initial 07.
        scrollDrum(activity, drum = 1, index = 14)
        tapDone(activity)

        assertEquals(ComposeDatePickerResult(date = tomorrowAt(14, 5), isTimeChangedByUser = true), handedBack(activity))
    }

    private companion object {
        /**
         * Sent in the request intent and expected back unchanged in the result intent.
         */
        const val PAYLOAD = "start-date"
    }
}
