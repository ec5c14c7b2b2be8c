/*
 * Draws a translucent overlay with a rounded transparent hole. The hole is rebuilt on every draw
 * from the anchor's window position, so it follows the anchor as it moves. Progress blends the
 * hole from the drawable's full bounds at 0 to a padded rectangle on the anchor at 1. The hole is
 * cut by drawing it last with a CLEAR paint, which erases the overlay pixels inside it.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.android.photoOnboarding

import android.animation.FloatEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.zalmefen.utils.ResourceUtils.dpToPixels
import com.zalmefen.utils.uniformCornerRadii
import finishtask.ColorIds

class SpotlightDrawable(private val context: Context) : Drawable() {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, ColorIds.onboardingOverlay)
    }

    private val clearPaint = Paint().apply {
        color = Color.TRANSPARENT
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private var progress = 0f

    private val evaluator = FloatEvaluator()
    private val holePath = Path()
    private val anchorLocation = IntArray(2)
    private var anchorProvider: (() -> View?)? = null

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Alpha and color filters are ignored; the overlay color comes only from the resource.
     */
    override fun setAlpha(alpha: Int) { }

    override fun setColorFilter(colorFilter: ColorFilter?) { }

    fun setProgress(value: Float) {
        // The value is not clamped; values outside 0..1 extrapolate past the bounds or the anchor.
        progress = value
        invalidateSelf()
    }

    fun setAnchorProvider(provider: () -> View?) {
        anchorProvider = provider
    }

    override fun draw(canvas: Canvas) {
        updateHolePath()
        canvas.drawRect(bounds, backgroundPaint)
        canvas.drawPath(holePath, clearPaint)
    }

    private fun updateHolePath() {
        val provider = anchorProvider
        // Without a provider or an anchor, holePath keeps its last shape, and it starts empty, so
        // there is no hole.
        if (provider != null) {
            val anchor = provider()
            if (anchor != null) {
                anchor.getLocationInWindow(anchorLocation)

                holePath.reset()
                holePath.addRoundRect(
                    computeHoleRect(anchor),
                    uniformCornerRadii(dpToPixels(context, 12)),
                    Path.Direction.CW
                )
                holePath.close()
            }
        }
    }

    // Interpolates from the full bounds to a padded rect around the anchor as progress goes from 0 to 1
    private fun computeHoleRect(anchor: View): RectF {
        val topPad = dpToPixels(anchor, 6)
        val bottomPad = dpToPixels(anchor, 12)

        // Bottom is anchorY - 6dp + height + 12dp. With a density of 1, an anchor at y=500 that is
        // 100 px tall gives top 494 and bottom 606. At progress 0.5 with bounds.top 0, the top is
        // 247.
        val bottom = anchorLocation[1] - topPad + anchor.height + bottomPad

        // The horizontal edges sit 16 dp inside the anchor's edges. Window coordinates are mixed
        // with bounds, which relies on the overlay view starting at the window origin, as the
        // full-screen dialog provides.
        return RectF(
            evaluator.evaluate(progress, bounds.left, anchorLocation[0] + dpToPixels(context, 16)),
            evaluator.evaluate(progress, bounds.top, anchorLocation[1] - topPad),
            evaluator.evaluate(progress, bounds.right, anchorLocation[0] + anchor.width -  dpToPixels(context, 16)),
            evaluator.evaluate(progress, bounds.bottom, bottom),
        )
    }
}
