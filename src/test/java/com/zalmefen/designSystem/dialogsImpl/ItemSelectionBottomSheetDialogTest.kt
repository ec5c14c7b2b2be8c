/*
 * Shows the item selection sheet from a host fragment that logs listener calls, using three items
 * and the tag "sort". The test reads each row's title by view id and taps the third row. After 150
 * ms of looper time, the host must have received that row's id with the tag, and the sheet must
 * have been removed. The activity controller is kept so teardown can destroy the activity after
 * each test.
 */
package com.zalmefen.designSystem.dialogsImpl

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The item selection sheet, shown by a parent fragment as the app's screens show it (Factory, then
 * show on the child fragment manager): a tap on a row hands its id and the sheet's tag back to the
 * parent and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ItemSelectionBottomSheetDialogTest {

    /**
     * Logs every onItemSelected call as an itemId to tag pair, in call order.
     */
    class Host : Fragment(), ItemSelectionBottomSheetDialog.OnItemSelectedListener {
        val selected = mutableListOf<Pair<Int, String>>()
        override fun onItemSelected(itemId: Int, tag: String) {
            selected += itemId to tag
        }
    }

    /**
     * Kept so tearDown can destroy the activity this test built. It stays null if setup never ran,
     * and the safe call then skips destroy.
     */
    private var screen: ActivityController<AppCompatActivity>? = null

    @After
    fun tearDown() {
        // Destroys the activity, then drains the looper so callbacks posted during destruction run
        // before the next test starts.
        screen?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tappedRowIsHandedBackToTheParent() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { screen = it }.get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // Only the first item is marked checked. The test checks titles and the click result, not
        // the checked state.
        val dialog = ItemSelectionBottomSheetDialog.createFromItems(
            listOf(
                ItemSelectionBottomSheetDialog.Item(1, "By date", checked = true),
                ItemSelectionBottomSheetDialog.Item(2, "By price", checked = false),
                ItemSelectionBottomSheetDialog.Item(3, "By distance", checked = false),
            )
        )
        dialog.show(host.childFragmentManager, "sort")
        host.childFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()

        // Expects the sheet's root view to be the RecyclerView itself. Any other root fails the
        // cast.
        val list = dialog.requireView() as RecyclerView
        // childCount counts only the rows that are laid out. All three fit, so index 2 is "By
        // distance".
        val rows = (0 until list.childCount).map(list::getChildAt)
        assertEquals(listOf("By date", "By price", "By distance"), rows.map { it.findViewById<TextView>(R.id.sortItemTitle).text.toString() })

        rows[2].performClick()
        // Gives any handback or dismissal posted on the main looper 150 ms to run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))

        assertEquals(listOf(3 to "sort"), host.selected)
        assertFalse(dialog.isAdded)
    }
}
