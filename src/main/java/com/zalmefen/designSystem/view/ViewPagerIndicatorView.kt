/*
 * Draws a centered row of equally sized dots, one per page, with the dot at selectedPageIndex
 * painted in selectedDotColor. Each public property is backed by an observable delegate that
 * redraws only when the value actually changes, and the color properties also update their Paint.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.properties.Delegates

private const val DEFAULT_DOT_SIZE = 8

class ViewPagerIndicatorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : View(context, attrs) {

    private val pageCountDelegate = Delegates.observable(0) { _, old, new ->
        if (old != new) invalidate()
    }

    private val selectedPageIndexDelegate = Delegates.observable(0) { _, old, new ->
        if (old != new) invalidate()
    }

    private val dotColorDelegate = Delegates.observable(0x99FFFFFF.toInt()) { _, old, new ->
        if (old != new) {
            dotPaint.color = new
            invalidate()
        }
    }

    private val selectedDotColorDelegate = Delegates.observable(0xFFFF650D.toInt()) { _, old, new ->
        if (old != new) {
            selectedDotPaint.color = new
            invalidate()
        }
    }

    var pageCount by pageCountDelegate
    var selectedPageIndex by selectedPageIndexDelegate
    var dotColor by dotColorDelegate
    var selectedDotColor by selectedDotColorDelegate

    private val density = context.resources.displayMetrics.density

    /**
     * Diameter and spacing are both 8 dp, converted to pixels by the screen density.
     */
    private val dotDiameter = DEFAULT_DOT_SIZE * density
    private val dotRadius = dotDiameter / 2
    private val dotSpacing = DEFAULT_DOT_SIZE * density

    private val dotPaint = Paint()
    private val selectedDotPaint = Paint()

    /**
     * Example: 3 pages at density 2 give diameter 16 and spacing 16, so 3 × 16 + 2 × 16 = 80 px.
     */
    private fun calculateContentWidth() =
        when (pageCount) {
            0 -> 0.0f
            1 -> dotDiameter
            else -> dotDiameter * pageCount + dotSpacing * (pageCount - 1)
        }

    private fun initPaints() {
        dotPaint.apply {
            color = dotColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        selectedDotPaint.apply {
            color = selectedDotColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    init {
        initPaints()
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn for zero or one page.
        if (pageCount > 1) {
            val contentWidth = calculateContentWidth()
            // Starts at the left edge of the content row so that the row is centered in the view;
            // dots are centered vertically at dotRadius, so they touch the top edge.
            var currentPos = (width / 2) - (contentWidth / 2)

            for (i in 0 until pageCount) {
                // An index outside 0 until pageCount leaves every dot in dotPaint.
                if (i != selectedPageIndex) {
                    canvas.drawCircle(currentPos + dotRadius, dotRadius, dotRadius, dotPaint)
                } else {
                    canvas.drawCircle(currentPos + dotRadius, dotRadius, dotRadius, selectedDotPaint)
                }
                currentPos += dotDiameter + dotSpacing
            }
        }
    }
}
