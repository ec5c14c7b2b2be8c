// Stand-in for nex3z's FlowLayout (com.nex3z:flowlayout is not served): lays its children out in rows, wrapping to a new row when one is full.
package com.nex3z.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Children are placed left to right (right to left for RTL) with childSpacing between them; a child
 * that does not fit in what is left of the row starts the next row, rowSpacing below.
 */
class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    /** Horizontal space between children of a row, in pixels. */
    var childSpacing: Int = dp(4)
        set(value) { field = value; requestLayout() }

    /** Vertical space between rows, in pixels. */
    var rowSpacing: Int = dp(4)
        set(value) { field = value; requestLayout() }

    /**
     * Spacing starts at 4dp and changes only through the two properties. The constructor passes
     * attrs only to ViewGroup, so flChildSpacing and flRowSpacing set in XML have no effect here,
     * whereas the library's FlowLayout reads both from XML.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val available = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else widthSize - paddingLeft - paddingRight

        var rowWidth = 0
        var rowHeight = 0
        var widest = 0
        var height = 0
        var rows = 0
        // This stub places every child in a row, however many rows that takes. The library's
        // FlowLayout can cap the number of rows with its flMaxRows attribute, which this stub does
        // not have.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            val needed = if (rowWidth == 0) w else rowWidth + childSpacing + w
            if (rowWidth > 0 && needed > available) {
                widest = maxOf(widest, rowWidth)
                height += rowHeight + if (rows > 0) rowSpacing else 0
                rows++
                rowWidth = w
                rowHeight = h
            } else {
                rowWidth = needed
                rowHeight = maxOf(rowHeight, h)
            }
        }
        if (rowWidth > 0) {
            widest = maxOf(widest, rowWidth)
            height += rowHeight + if (rows > 0) rowSpacing else 0
        }

        val measuredWidth = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> minOf(widthSize, widest + paddingLeft + paddingRight)
            else -> widest + paddingLeft + paddingRight
        }
        val totalHeight = height + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(maxOf(measuredWidth, suggestedMinimumWidth), widthMeasureSpec),
            resolveSize(maxOf(totalHeight, suggestedMinimumHeight), heightMeasureSpec),
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        val available = r - l - paddingLeft - paddingRight
        var x = 0
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (x > 0 && x + childSpacing + w > available) {
                y += rowHeight + rowSpacing
                x = 0
                rowHeight = 0
            }
            val start = if (x == 0) 0 else x + childSpacing
            val left = if (rtl) r - l - paddingRight - start - w + lp.leftMargin else paddingLeft + start + lp.leftMargin
            val top = y + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x = start + w
            rowHeight = maxOf(rowHeight, h)
        }
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is MarginLayoutParams

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams =
        MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): ViewGroup.LayoutParams = when (p) {
        is MarginLayoutParams -> MarginLayoutParams(p)
        null -> generateDefaultLayoutParams()
        else -> MarginLayoutParams(p)
    }
}
