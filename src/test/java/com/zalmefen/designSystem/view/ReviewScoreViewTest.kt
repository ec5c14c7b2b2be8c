/*
 * Builds a ReviewScoreView with no attributes and clicks one child of its ratingBar. It checks the
 * listener, the rating property and the ratingCount label, then checks that setting rating in code
 * does not notify the listener.
 */
package com.zalmefen.designSystem.view

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import com.zalmefen.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Rating a review: a tap on a star sets the score, names it and hands it to the listener. */
@RunWith(RobolectricTestRunner::class)
class ReviewScoreViewTest {

    @Test
    fun tapOnTheFourthStarRatesFour() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ReviewScoreView(activity, null)
        val rated = mutableListOf<Int>()
        view.onRatingChangeListener = { rated += it }

        val stars = view.findViewById<ViewGroup>(R.id.ratingBar)
        // Child index 3 is the fourth star, so the expected rating is 4 and its label is
        // labels[3], one below the rating.
        stars.getChildAt(3).performClick()

        assertEquals(listOf(4), rated)
        assertEquals(4, view.rating)
        val labels = activity.resources.getStringArray(res.ArrayRes.ratingLabels)
        assertEquals(labels[3], view.findViewById<TextView>(R.id.ratingCount).text.toString())

        view.rating = 2
        assertEquals("a rating set by the code is not the user's", listOf(4), rated)
    }
}
