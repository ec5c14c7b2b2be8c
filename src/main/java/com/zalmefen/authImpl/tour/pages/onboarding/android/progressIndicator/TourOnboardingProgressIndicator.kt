/*
 * Draws one dot per ViewPager2 page in a centered horizontal row and colors each dot as current,
 * visited or default. setupWithViewPager must run first, because it stores the pager and builds
 * the dots. After that, setProgress and setVisitedPages repaint every dot based on the pager's
 * current item.
 */
package com.zalmefen.authImpl.tour.pages.onboarding.android.progressIndicator

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.zalmefen.utils.dpToPixels
import progressdrawable.ProgressArcDrawable
import uikit.R

class TourOnboardingProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var progress: Float = 0f
    private var visitedPages: Set<Int> = emptySet()
    /**
     * Set only by setupWithViewPager; calling setProgress or setVisitedPages before it throws,
     * because updateIndicators reads this field.
     */
    private lateinit var viewPager: ViewPager2

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setupWithViewPager(viewPager: ViewPager2) {
        this.viewPager = viewPager
        // Clears dots from an earlier setup, so calling this again rebuilds the row instead of
        // appending to it.
        removeAllViews()

        // A pager with no adapter gets zero dots.
        val pageCount = viewPager.adapter?.itemCount ?: 0
        val indicatorSize = context.dpToPixels(8)

        // Dots get no background here; they stay unpainted until setProgress or setVisitedPages
        // triggers updateIndicators.
        repeat(pageCount) {
            val view = View(context)
            // Each dot is 8dp square with an 8dp margin on every side, so neighbouring dots sit
            // 16dp apart.
            val params = LayoutParams(indicatorSize, indicatorSize).apply {
                marginStart = indicatorSize
                marginEnd = indicatorSize
                topMargin = indicatorSize
                bottomMargin = indicatorSize
            }
            addView(view, params)
        }
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        updateIndicators()
    }

    fun setVisitedPages(pages: Set<Int>) {
        this.visitedPages = pages
        updateIndicators()
    }

    /**
     * Only the current dot shows partial progress as an arc; every other dot is drawn full at 1f.
     */
    private fun updateIndicators() {
        val currentPosition = viewPager.currentItem
        val childCount = childCount

        for (i in 0 until childCount) {
            val view = getChildAt(i)
            // Current beats visited: if page 2 is current and also in visitedPages, it takes the
            // current color.
            val color = when {
                i == currentPosition -> ContextCompat.getColor(context, R.color.progress_current)
                i in visitedPages -> ContextCompat.getColor(context, R.color.progress_visited)
                else -> ContextCompat.getColor(context, R.color.progress_default)
            }

            // Устанавливаем ProgressArcDrawable для всех точек
            view.background = ProgressArcDrawable(
                color = color,
                progress = if (i == currentPosition) progress else 1f
            )
        }
    }
}
