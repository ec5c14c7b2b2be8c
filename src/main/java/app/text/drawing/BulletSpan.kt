/*
 * Draws a Compose Shape as a list bullet in the leading margin of Android text. drawLeadingMargin
 * sets the paint to the span's draw style and calls the private Paint.draw, which turns the shape
 * into an Outline of the bullet size and draws it through applyBrush and Outline.drawBullet. It
 * then restores the paint's style. getLeadingMargin only reserves the part of the bullet and gap
 * that the text indent does not already cover.
 */
package app.text.drawing

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.abs
import kotlin.math.roundToInt

class BulletSpan(
    shape: Shape,
    private val bulletWidth: Float,
    private val bulletHeight: Float,
    gapWidthPx: Float,
    brush: Brush?,
    alpha: Float,
    style: DrawStyle,
    density: Density,
    textIndentPx: Float
) : LeadingMarginSpan {

    /**
     * Space the bullet needs, rounded to whole pixels; for example, a width of 10.4 and a gap of 6
     * give 16.
     */
    private val leadingMargin = (bulletWidth + gapWidthPx).roundToInt()
    /**
     * Indent left over after the bullet; with an indent of 20 and a margin of 16 this is 4, and
     * with an indent of 12 it is -4.
     */
    private val remainingMargin = textIndentPx.roundToInt() - leadingMargin
    private fun Paint.draw(
        canvas: Canvas,
        xStart: Float,
        lineTop: Int,
        lineBottom: Int,
        dir: Int
    ) {
        // Outline creation runs on every draw call; the Rtl direction is chosen for any
        // non-positive dir.
        fun Paint.drawBullet(
            size: Size
        ) =
            shape.createOutline(
                size = size,
                layoutDirection = when {
                    dir > 0 -> LayoutDirection.Ltr
                    else -> LayoutDirection.Rtl
                },
                density = density
            ).drawBullet(
                canvas = canvas,
                paint = this,
                xStart = xStart,
                yCenter = (lineTop + lineBottom) / 2f,
                dir = dir
            )

        val size = Size(
            width = bulletWidth,
            height = bulletHeight
        )

        // Uses the span's alpha, qualified with the class name because the Paint receiver has its
        // own alpha property.
        applyBrush(
            brush = brush,
            alpha = this@BulletSpan.alpha,
            size = size
        ) {
            drawBullet(
                size = size
            )
        }
    }

    /**
     * Constructor values are kept as private properties; the DrawStyle is named drawStyle because
     * code inside the Paint receiver already resolves style to Paint.style.
     */
    private val shape = shape
    private val brush = brush
    private val drawStyle = style
    private val alpha = alpha
    private val density = density

    override fun drawLeadingMargin(
        canvas: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (canvas == null) return
        val yCenter = (top + bottom) / 2f
        // The bullet starts leadingMargin pixels before x and is clamped at 0; for example, x = 30
        // with a margin of 16 gives 14, and x = 10 gives 0.
        val xStart = (x - leadingMargin).coerceAtLeast(0).toFloat()
        // Draws only on the line where the span begins, so wrapped lines of the same item get no
        // extra bullet; text must be Spanned, or the cast throws ClassCastException.
        if ((text as Spanned).getSpanStart(this) == start) {
            p?.apply {
                // Saves the paint's own style so the draw style set for the bullet does not leak
                // into later text drawing.
                val pStyle = style
                applyDrawStyle(style = drawStyle)
                draw(
                    canvas = canvas,
                    xStart = xStart,
                    lineTop = top,
                    lineBottom = bottom,
                    dir = dir
                )
                style = pStyle
            }
        }
    }

    // Extra margin is only needed when the text indent is smaller than the bullet with its gap
    override fun getLeadingMargin(first: Boolean): Int {
        // With the numbers above, an indent of 20 needs no extra margin, while an indent of 12
        // needs 4 more pixels.
        return if (remainingMargin >= 0) {
            0
        } else abs(remainingMargin)
    }
}
