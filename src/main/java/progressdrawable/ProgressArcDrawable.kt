/*
 * Draws a filled wedge that starts at twelve o'clock and sweeps clockwise by progress times 360
 * degrees. For example, 0.25 gives a 90-degree quarter.
 */
package progressdrawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class ProgressArcDrawable(color: Int, private val progress: Float) : Drawable() {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcBounds: RectF

    init {
        paint.color = color
        arcBounds = RectF()
    }
    override fun draw(canvas: Canvas) {
        val width = bounds.width().toFloat()
        // The square is taken from the width alone, so bounds that are not square still give a
        // circle.
        arcBounds.set(0f, 0f, width, width)

        if (progress == 0f) return

        canvas.drawArc(arcBounds, -90f, 360 * progress, true, paint)
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
