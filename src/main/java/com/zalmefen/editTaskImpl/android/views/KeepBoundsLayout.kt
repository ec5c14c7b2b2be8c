/*
 * Measures its children side by side and sums their widths. With at most two children the width is
 * split equally; otherwise each child keeps its last measured width, and a child wider than two
 * thirds of the screen is remeasured to at most two thirds of the given width. onMeasure first
 * measures every child to find the tallest, then calls childrenFit, which remeasures the children
 * and picks one of two final passes. In the fitting pass children get their computed width and the
 * shared height; otherwise each keeps its width from childrenFit and gets MATCH_PARENT height.
 */
package com.zalmefen.editTaskImpl.android.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import kotlin.math.max
import kotlin.math.roundToInt

class KeepBoundsLayout(context: Context) : LinearLayout(context) {

    /**
     * Called at the end of every measure pass: true from the fitting branch, false otherwise.
     */
    var inBoundsCallback: (Boolean) -> Unit = {}
    private val screenWidth by lazy { this.context.resources.displayMetrics.widthPixels }

    private fun getHorizontalMargins(child: View): Int {
        val params = child.layoutParams as MarginLayoutParams
        return params.leftMargin + params.rightMargin
    }

    /**
     * With at most two children each gets totalChildWidth / childCount, e.g. 960 / 2 = 480. With
     * more, the width from the child's last measure is reused, so the result depends on the
     * measure run just before.
     */
    private fun computeChildWidth(totalChildWidth: Int, index: Int): Int =
        if (childCount <= 2) totalChildWidth / childCount
        else getChildAt(index).measuredWidth

    // Measures every child with an equal share of the width and reports whether they all fit.
    fun childrenFit(width: Int, height: Int): Boolean {
        val childCount = childCount

        // Two or fewer children always count as fitting, so the non-fitting branch of onMeasure
        // only runs with three or more.
        if (childCount <= 2) return true

        if (width == 0) return false

        var totalWidth = 0
        for (i in 0 until childCount) {
            val childWidth = width / childCount
            val child = getChildAt(i)
            val margins = getHorizontalMargins(child)
            child.measure(
                MeasureSpec.makeMeasureSpec(childWidth - margins, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
            // A child wider than two thirds of the screen is limited to two thirds of the width.
            if(child.measuredWidth > screenWidth * 0.66f){
                child.measure(
                    MeasureSpec.makeMeasureSpec((width * 0.66f).roundToInt(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                )
            }
            totalWidth += child.measuredWidth + margins
        }
        // The check is strict: a total equal to width counts as not fitting.
        return totalWidth < width
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // A zero or negative size falls back to UNSPECIFIED for the final fitting pass.
        val widthMode = if (width <= 0) MeasureSpec.UNSPECIFIED else MeasureSpec.EXACTLY
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val heightModeMin = MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED)

        var totalWidth = paddingLeft + paddingRight
        // For example, width 1000 with 20 px padding on each side leaves 960; when the padding is
        // not smaller than width, the full width is used.
        val totalWidthWithoutPadding = if (width > totalWidth) width - totalWidth else width
        var maxHeight = 0

        for (i in 0 until childCount) {
            val childWidth = computeChildWidth(totalWidthWithoutPadding, i)
            val child = getChildAt(i)
            val margins = getHorizontalMargins(child)
            val widthSelfMode =
                MeasureSpec.makeMeasureSpec(childWidth - margins, widthMeasureSpec)
            child.measure(widthSelfMode, heightModeMin)

            if(child.measuredWidth > screenWidth * 0.66f){
                child.measure(
                    MeasureSpec.makeMeasureSpec((width * 0.66f).roundToInt(), MeasureSpec.AT_MOST),
                    heightModeMin
                )
            }
            maxHeight = max(maxHeight, child.measuredHeight)
        }

        val heightMode = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)

        // childrenFit remeasures every child, so the widths read afterwards in either branch come
        // from that call, not from the loop above.
        if (
            childrenFit(
                MeasureSpec.getSize(widthMeasureSpec),
                maxHeight
            )
        ) {
            for (i in 0 until childCount) {
                val childWidth = computeChildWidth(totalWidthWithoutPadding, i)
                val child = getChildAt(i)
                val margins = getHorizontalMargins(child)
                val widthSelfMode =
                    MeasureSpec.makeMeasureSpec(childWidth - margins, widthMode)

                child.measure(widthSelfMode, heightMode)
                totalWidth += child.measuredWidth + margins
            }

            // Width is the padding plus each child's measured width and margins; height is the
            // tallest child from the first pass.
            setMeasuredDimension(totalWidth, maxHeight)
            inBoundsCallback(true)

        } else {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val childWidth = child.measuredWidth
                val margins = getHorizontalMargins(child)
                // Pins each child to the width childrenFit gave it, so nothing is shrunk to fit
                // the available space.
                val widthSelfMode = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY)

                child.measure(widthSelfMode, heightMode)
                child.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                totalWidth += child.measuredWidth + margins
            }

            setMeasuredDimension(totalWidth, maxHeight)
            inBoundsCallback(false)
        }
    }

    companion object
}
