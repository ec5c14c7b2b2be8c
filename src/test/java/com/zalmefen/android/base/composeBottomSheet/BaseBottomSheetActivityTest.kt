package com.zalmefen.android.base.composeBottomSheet

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.resources.ids2.CoordinatorIds
import com.zalmefen.designSystem.dialogs.ComposeTeltaVioRequest
import com.zalmefen.designSystem.dialogsImpl.composeDrumPickers.composeSinglePickerDialog.ComposeTeltaVioActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The bottom-sheet screen base, through one of its screens in the build (the single picker, from
 * the intent its launcher builds): the sheet slides in, a tap on the area behind it runs the exit
 * animation and closes the screen with no result.
 */
@RunWith(RobolectricTestRunner::class)
class BaseBottomSheetActivityTest {

    private fun start(): ComposeTeltaVioActivity {
        val request = ComposeTeltaVioRequest(
            label = "Delivery",
            selectedPositionIndex = 0,
            options = listOf(ComposeTeltaVioRequest.Option("Walking", id = 1L, iconUrl = null, icon = null, isEditable = false, text = null)),
        )
        val intent = ComposeTeltaVioActivity.createIntent(ApplicationProvider.getApplicationContext(), request)
        return Robolectric.buildActivity(ComposeTeltaVioActivity::class.java, intent).setup().get()
    }

    @Test
    fun tapBehindTheSheetClosesItAfterTheExitAnimation() {
        val activity = start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val sheet = activity.findViewById<View>(CoordinatorIds.composeViewId)
        val background = activity.findViewById<View>(CoordinatorIds.contentViewId)
        assertEquals(0f, sheet.translationY)
        assertEquals(1f, background.alpha)

        assertFalse(activity.isFinishing)

        background.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The exit animation has slid the sheet down and faded the background before closing.
        assertEquals(0f, background.alpha)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
