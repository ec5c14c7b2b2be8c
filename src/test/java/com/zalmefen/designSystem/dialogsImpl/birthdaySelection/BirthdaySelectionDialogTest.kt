/*
 * Starts the birthday activity from the intent createIntent builds for 17 May 1990, drags the
 * month wheel with synthetic touch events, clicks confirm, and reads the result from the activity
 * shadow. drag measures in pixels from the height of the wheel's first child, so it assumes every
 * row has that height.
 */
package com.zalmefen.designSystem.dialogsImpl.birthdaySelection

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zalmefen.R
import com.zalmefen.designSystem.dialogs.ComposeBirthdaySelectionRequest
import com.zalmefen.designSystem.dialogs.ComposeBirthdaySelectionResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import java.time.Duration

/**
 * Birthday selection, started from the intent its launcher builds for the design system's intent
 * factory: the month wheel is dragged two rows on, the confirm button hands the date back.
 */
@RunWith(RobolectricTestRunner::class)
class BirthdaySelectionDialogTest {

    /**
     * idleFor advances the clock 500 ms, so work scheduled within that window runs as well.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** A slow drag (no fling) of [rows] rows upwards, so later rows come to the centre. */
    private fun drag(wheel: RecyclerView, rows: Int) {
        val rowHeight = wheel.getChildAt(0).height
        val x = wheel.width / 2f
        // Starts one row below the centre. For example, with rows = 2, a row height of 40 px and a
        // touch slop of 8 px, the distance is 88 px, and the finger moves from centre + 40 to
        // centre − 48.
        val startY = wheel.height / 2f + rowHeight
        val downTime = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float, t: Long) {
            // Every event shares the one downTime, so the wheel treats them as a single gesture.
            val event = MotionEvent.obtain(downTime, downTime + t, action, x, y, 0)
            wheel.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, startY, 0)
        // The first touch-slop pixels of a drag only start it.
        val distance = rows * rowHeight + ViewConfiguration.get(wheel.context).scaledTouchSlop
        // Twenty equal moves, 100 ms apart, spread the drag over 2 s, keeping it slow enough not
        // to register as a fling.
        for (step in 1..20) send(MotionEvent.ACTION_MOVE, startY - distance * step / 20f, step * 100L)
        // Holding still for 500 ms before lifting leaves almost no velocity at release, so the
        // wheel settles where the finger stopped.
        send(MotionEvent.ACTION_MOVE, startY - distance, 2_500)
        send(MotionEvent.ACTION_UP, startY - distance, 3_000)
        idle()
    }

    @Test
    fun draggedMonthIsHandedBackOnConfirm() {
        // May (5) moved two rows on gives July, matching withMonth(7) below.
        val birthday = ZonedDateTime.of(1990, 5, 17, 0, 0, 0, 0, ZoneOffset.UTC)
        val intent = ComposeBirthdaySelectionActivity.createIntent(
            ApplicationProvider.getApplicationContext(),
            ComposeBirthdaySelectionRequest(birthday),
        )
        val activity = Robolectric.buildActivity(ComposeBirthdaySelectionActivity::class.java, intent).setup().get()
        idle()

        drag(activity.findViewById(R.id.pdMonth), rows = 2)
        activity.findViewById<android.view.View>(R.id.pdButton).performClick()
        idle()

        val shadow = shadowOf(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        // Compares by equals against the Serializable stored under EXTRA_RESULT.
        assertEquals(
            ComposeBirthdaySelectionResult(birthday.withMonth(7)),
            shadow.resultIntent.getSerializableExtra("EXTRA_RESULT"),
        )
    }
}
