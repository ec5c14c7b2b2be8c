/*
 * Checks the example sheet through the app's launch path: taskLocalStore.launchWithRequestTag gets
 * the activity's fragment manager and IxtaRoExampleDialogRequest, and it must return true. Once
 * the pending transaction runs, the test finds the single IxtaRoExampleDialogFragment. It checks
 * the toolbar title and the BottomSheetDialog behavior's state, and a click on the toolbar's first
 * child must remove the fragment.
 */
package com.zalmefen.verificationSimplifiedImpl

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.di2.AppComponent
import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.android.IxtaRoExampleDialogFragment
import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.navigation.IxtaRoExampleDialogRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The simplified verification's about-myself example sheet, started as its own code builds it
 * (newInstance, then show): it opens expanded under its title, and its top bar's button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class IxtaRoExampleDialogTest {

    @Test
    fun sheetOpensExpandedAndItsBackButtonClosesIt() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup so the activity and the sheet inflate their AppCompat and
        // Material views under an AppCompat theme.
        val activity = controller.get().apply { setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }
        controller.setup()
        assertTrue(AppComponent.get().taskLocalStore.launchWithRequestTag(
            activity.supportFragmentManager, null, null, IxtaRoExampleDialogRequest, null
        ))
        // Runs the launch's commit now, so the fragment list below already holds the sheet.
        activity.supportFragmentManager.executePendingTransactions()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<IxtaRoExampleDialogFragment>().single()
        shadowOf(Looper.getMainLooper()).idle()

        val toolbar = sheet.requireView().findViewById<Toolbar>(R.id.toolbar)
        assertEquals(activity.getString(R.string.verification_ixtaro_examples_title), toolbar.title)
        val behavior = (sheet.requireDialog() as BottomSheetDialog).behavior
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)

        // The toolbar's first child is taken as its button; idling lets the dismissal run before
        // isAdded is read.
        toolbar.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
