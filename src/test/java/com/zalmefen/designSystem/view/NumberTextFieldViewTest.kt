/*
 * Builds a NumberTextFieldView in a plain Robolectric activity and finds its one EditText child.
 * The first test checks that typed text is reformatted and read back through numberDouble, number
 * and onNumberChangedListener, and that setting number rewrites the text. The second test checks
 * that disabling and then re-enabling the view keeps touch focus possible.
 */
package com.zalmefen.designSystem.view

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import com.zalmefen.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The number field groups the typed digits by thousands and reads the number back from them. */
@RunWith(RobolectricTestRunner::class)
class NumberTextFieldViewTest {

    @Test
    fun typedDigitsAreGroupedAndReadBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.fractionSize, "2").build()
        val view = NumberTextFieldView(activity, attrs)
        activity.setContentView(view)
        val changes = mutableListOf<Int?>()
        view.onNumberChangedListener = { changes += it }
        // single() fails the test if the view has no EditText among its direct children, or more
        // than one.
        val field = (0 until view.childCount).map(view::getChildAt).filterIsInstance<EditText>().single()

        // The input has a point and three fraction digits. With fractionSize 2, the expected text
        // keeps 50, not a rounded 51, groups 1234567 with spaces and shows the separator as a
        // comma.
        field.setText("1234567.509")
        // Advancing the main looper by 100 ms lets posted or delayed formatting work run before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals("1 234 567,50", field.text.toString())
        assertEquals(1234567.5, view.numberDouble!!, 0.0)
        // number holds only the whole part, 1234567 of 1234567.5. The listener may fire more than
        // once while the text changes, so only its last value is checked.
        assertEquals(1234567, view.number)
        assertEquals(1234567, changes.last())

        view.number = 42
        assertEquals("42", field.text.toString())
    }

    @Test
    fun reenabledFieldCanBeTappedIntoFocus() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val view = NumberTextFieldView(activity, Robolectric.buildAttributeSet().build())
        val field = (0 until view.childCount).map(view::getChildAt).filterIsInstance<EditText>().single()

        view.isEnabled = false
        view.isEnabled = true

        assertTrue(field.isFocusableInTouchMode)
    }
}
