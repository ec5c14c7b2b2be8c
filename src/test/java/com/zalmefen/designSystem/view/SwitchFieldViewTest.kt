/*
 * Builds a SwitchFieldView whose text attribute supplies the switchLabel text. It then clicks the
 * switchFieldContainer row twice and checks that each new state reaches switchToggledListener and
 * that the switch ends unchecked.
 */
package com.zalmefen.designSystem.view

import android.app.Activity
import android.widget.TextView
import com.zalmefen.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The switch row: its label comes from the layout attribute, a tap on the row toggles the switch. */
@RunWith(RobolectricTestRunner::class)
class SwitchFieldViewTest {

    @Test
    fun labelFromAttributesAndTapOnRowToggles() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.text, "Notifications").build()
        val view = SwitchFieldView(activity, attrs)
        val toggles = mutableListOf<Boolean>()
        view.switchToggledListener = { toggles += it }

        assertEquals("Notifications", view.findViewById<TextView>(R.id.switchLabel).text.toString())
        assertFalse(view.switchIsChecked)

        // From the unchecked start, two clicks give true and then false, so the listener sees both
        // states in order and switchIsChecked is false again.
        view.findViewById<android.view.View>(R.id.switchFieldContainer).performClick()
        view.findViewById<android.view.View>(R.id.switchFieldContainer).performClick()

        assertEquals(listOf(true, false), toggles)
        assertFalse(view.switchIsChecked)
    }
}
