/*
 * Puts the selection sheet inside a host fragment that logs listener calls. The sheet is built
 * with two items and shown with the tag "chatMenu" on the host's child fragment manager. The test
 * reads the row texts from the sheet's view and taps the second row. It then steps the main looper
 * 100 ms and 250 ms to check that the handback is delayed, not immediate.
 */
package com.zalmefen.designSystem.dialogsImpl

import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zalmefen.designSystem.view.CellCommentView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.Serializable
import java.time.Duration

/**
 * The selection sheet, shown by a parent fragment as the chat dialogs screen shows it (newInstance,
 * then show on the child fragment manager): a tapped row hands its parcel and the sheet's tag back
 * to the parent 300 ms after the tap, and the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
class BottomSheetSelectionDialogTest {

    /**
     * Logs every onItemSelected call as a tag to parcel pair, in call order.
     */
    class Host : Fragment(), BottomSheetSelectionDialog.OnItemSelectedListener {
        val selected = mutableListOf<Pair<String, Serializable?>>()
        override fun onItemSelected(tag: String, parcel: Serializable?) {
            selected += tag to parcel
        }
    }

    @Test
    fun tappedRowIsHandedBackToTheParent() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val host = Host()
        // commitNow attaches the host synchronously, so its child fragment manager can show the
        // sheet right away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val dialog = BottomSheetSelectionDialog.newInstance(
            listOf(
                BottomSheetSelectionDialog.Item("Archive", null, null, "archive"),
                BottomSheetSelectionDialog.Item("Delete", android.R.color.holo_red_dark, null, "delete"),
            )
        )
        dialog.show(host.childFragmentManager, "chatMenu")
        // Runs the show transaction now, so requireView below finds a created view.
        host.childFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()

        // Expects the sheet's root to be a ViewGroup whose direct children are all
        // CellCommentView. A different child type fails the cast.
        val rows = (dialog.requireView() as ViewGroup).let { list -> (0 until list.childCount).map { list.getChildAt(it) as CellCommentView } }
        assertEquals(listOf("Archive", "Delete"), rows.map { it.text.toString() })

        rows[1].performClick()
        // 100 ms is still short of the 300 ms delay, so nothing has been handed back yet. The next
        // 250 ms brings the total to 350 ms, past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(host.selected.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))

        // "delete" is the fourth Item argument, the parcel, paired with the tag passed to show.
        assertEquals(listOf("chatMenu" to "delete"), host.selected)
        assertFalse(dialog.isAdded)
    }
}
