/*
 * Lays out a title and an optional subtitle inside a Toolbar, centering both on the whole toolbar
 * when they fit and otherwise on this layout's own bounds. onMeasure measures the two texts at
 * most the given size while taking the full size itself. onLayout then uses contentWidth to decide
 * whether the toolbar-centered positions fit. The setters change text, color and style, and they
 * request layout where the text size can change.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.appcompat.widget.Toolbar
import binding.TextPairBinding
import com.zalmefen.designSystem.R
import com.zalmefen.utils.applyTextStyle
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.isVisible

internal class ToolbarTitleLayout(context: Context) : FrameLayout(context) {

    /**
     * Title offset from the top when no subtitle is shown; with a subtitle the title sits
     * verticalGap from the top instead.
     */
    private val titleOnlyTopOffset by lazy { context.dpToPixels(14) }

    private val verticalGap by lazy { context.dpToPixels(2) }

    private val views by lazy { TextPairBinding.bind(this) }

    init {
        inflateLayout()
    }

    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.toolbar_title_layout, this, true)
    }

    private fun centeredLeftFor(view: View) =
        measuredWidth / 2 - view.measuredWidth / 2

    /**
     * Returns a left edge in this layout's coordinates that puts the view's center on the
     * toolbar's center; toolbarLeft is this layout's left within the toolbar.
     */
    private fun toolbarCenteredLeftFor(view: View, toolbarLeft: Int) =
        toolbar.measuredWidth / 2 - toolbarLeft - view.measuredWidth / 2

    private fun fitsWithin(view: TextView, centeredWidth: Int) =
        view.measuredWidth <= centeredWidth

    /**
     * Computes the widest content width that stays centered on the toolbar while fitting
     * between [left] and [right].
     *
     * @param left The left coordinate of the layout, relative to its parent.
     * @param right The right coordinate of the layout, relative to its parent.
     */
    private fun contentWidth(left: Int, right: Int): Int {
        // Example: toolbar width 400, left 50 and right 380 give center 200, leftWidth 150 and
        // rightWidth 180, so the result is 300, twice the smaller side.
        val center = toolbar.measuredWidth / 2
        val leftWidth = center - left
        val rightWidth = right - center
        return if (leftWidth < rightWidth)
            leftWidth * 2
        else
            rightWidth * 2
    }

    /**
     * Requires the parent to be a Toolbar; any other parent makes the cast throw.
     */
    val toolbar get() = parent as Toolbar

    fun setTitle(title: CharSequence?) {
        views.titleText.text = title
        views.titleText.requestLayout()
    }

    fun setTitleColor(@ColorInt color: Int) {
        views.titleText.setTextColor(color)
    }

    fun setSubtitle(subtitle: CharSequence?) {
        // A null or blank subtitle hides the view, which also moves the title to
        // titleOnlyTopOffset on the next layout.
        views.subtitleText.isVisible = !subtitle.isNullOrBlank()
        views.subtitleText.text = subtitle
        views.subtitleText.requestLayout()
    }

    fun setSubtitleColor(color: Int) {
        views.subtitleText.setTextColor(color)
    }

    fun setTitleStyle(@StyleRes style: Int) {
        views.titleText.applyTextStyle(style)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure to actual width and use full height.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST)
        val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)

        views.titleText.measure(childWidthMeasureSpec, childHeightMeasureSpec)
        views.subtitleText.measure(childWidthMeasureSpec, childHeightMeasureSpec)

        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = contentWidth(left, right)
        // Both texts must fit, so the title and subtitle always share the same centering mode.
        val fitsInToolbar = with(views) { fitsWithin(titleText, width) && fitsWithin(subtitleText, width) }

        val titleLeft = if (fitsInToolbar) {
            toolbarCenteredLeftFor(views.titleText, left)
        } else {
            centeredLeftFor(views.titleText)
        }

        val titleTop = if (views.subtitleText.isVisible) verticalGap else titleOnlyTopOffset
        val titleRight = titleLeft + views.titleText.measuredWidth
        val titleBottom = titleTop + views.titleText.measuredHeight

        views.titleText.layout(titleLeft, titleTop, titleRight, titleBottom)

        val subtitleLeft = if (fitsInToolbar) {
            toolbarCenteredLeftFor(views.subtitleText, left)
        } else {
            centeredLeftFor(views.subtitleText)
        }

        val subtitleRight = subtitleLeft + views.subtitleText.measuredWidth
        // The subtitle starts at titleBottom, directly below the title with no gap.
        val subtitleBottom = titleBottom + views.subtitleText.measuredHeight

        views.subtitleText.layout(subtitleLeft, titleBottom, subtitleRight, subtitleBottom)
    }
}
