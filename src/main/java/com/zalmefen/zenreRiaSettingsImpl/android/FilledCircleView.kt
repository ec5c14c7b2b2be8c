/*
 * Custom view that paints one filled circle centred in its bounds. The colour and radius are read
 * once from XML attributes at construction. Later changes to `circleColor` redraw the view.
 * Measuring asks only for the minimum size plus padding.
 */
package com.zalmefen.zenreRiaSettingsImpl.android

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import resources.RegionStyleables

class FilledCircleView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Radius in pixels, taken from the radius attribute. It stays 0 when the attribute is absent,
     * so the circle has no visible area.
     */
    private var radius: Float = 0f

    var circleColor: Int = Color.parseColor("#2c1445")
        set(value) {
            field = value
            // Requests a new `onDraw` pass, so a colour set from code shows without any other
            // trigger.
            invalidate()
        }

    init {
        // Runs after `paint`, `radius` and the `circleColor` field have their initial values.
        // Assigning `circleColor` inside `applyAttributes` goes through the setter.
        attributeSet?.let { applyAttributes(it) }
    }

    private fun getDesiredWidth() = suggestedMinimumWidth + paddingLeft + paddingRight

    private fun getDesiredHeight() = suggestedMinimumHeight + paddingTop + paddingBottom

    private fun applyAttributes(attr: AttributeSet) {
        val attributes = context.obtainStyledAttributes(attr, RegionStyleables.CircleView)
        try {
            circleColor = attributes.getColor(RegionStyleables.circleColorAttr, Color.parseColor("#2c1445"))
            radius = attributes.getDimensionPixelSize(RegionStyleables.radiusAttr, 0).toFloat()
        } finally {
            // A `TypedArray` must be returned to the pool. `finally` does this even if reading an
            // attribute throws.
            attributes.recycle()
        }
    }

    private fun drawFilledCircle(canvas: Canvas) {
        // Copies the colour on every draw, so the shared `Paint` always matches the current
        // `circleColor`.
        paint.color = circleColor
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }

    override fun onDraw(canvas: Canvas) {
        drawFilledCircle(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // `resolveSize` keeps the desired size under UNSPECIFIED, takes the spec size under
        // EXACTLY, and caps at the spec under AT_MOST. For example, a minimum of 0 with 8px
        // padding on each side gives 16, which an AT_MOST 100 spec leaves at 16.
        val width = resolveSize(getDesiredWidth(), widthMeasureSpec)
        val height = resolveSize(getDesiredHeight(), heightMeasureSpec)
        setMeasuredDimension(width, height)
    }
}
