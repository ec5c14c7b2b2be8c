/*
 * Makes an ImageView look rounded by painting its four corners opaque white over the image.
 * onSizeChanged rebuilds a corner-only path for the current bounds. dispatchDraw, which runs after
 * the view's own onDraw, paints that path on top. The radius defaults to 24dp, so the effect only
 * looks right on a white background.
 */
package com.zalmefen.taskCardImpl.pages.details.android

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import com.zalmefen.utils.ResourceUtils

class DetailsBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    private companion object {

        private const val BG_COLOR = "#FFFFFFFF"
        private const val DEFAULT_TOP_RADIUS = 24

        private fun defaultCornerRadiusPx(context: Context) = ResourceUtils.dpToPixelsFloat(
            context,
            DEFAULT_TOP_RADIUS
        )
    }

    /**
     * Lazy because the dp-to-pixel conversion needs the view's context, and the value is then
     * cached for every later resize.
     */
    private val cornerRadius: Float by lazy { defaultCornerRadiusPx(context) }

    /**
     * Reused across frames; it stays empty until the first onSizeChanged, so nothing is painted
     * before layout.
     */
    private val path = Path()

    private val paint: Paint = Paint().apply {
        color = Color.parseColor(BG_COLOR)
        isAntiAlias = true
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The path is drawn after the superclass call so the corners cover whatever the view has
        // already drawn.
        super.dispatchDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val rect = RectF(0f, 0f, w.toFloat(), h.toFloat())

        // Outer rectangle minus the rounded one leaves only the corners to be painted
        path.apply {
            // Without the reset, contours from earlier sizes would pile up and paint stale
            // corners.
            reset()
            addRect(rect, Path.Direction.CW)
            // The counter-clockwise direction is what makes the subtraction work. Under the
            // default non-zero winding fill, the CW and CCW contours cancel inside the rounded
            // shape, so only the corner regions keep a non-zero count.
            addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CCW)
            close()
        }
    }
}
