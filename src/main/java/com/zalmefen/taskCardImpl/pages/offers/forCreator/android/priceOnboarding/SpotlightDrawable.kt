/*
 * Draws the onboarding spotlight. Each draw fetches the anchor from the provider, reads its window
 * position and rebuilds a rounded path from a rectangle interpolated by progress, then paints the
 * overlay and clears the path. Callers set the provider first, then move progress, and each change
 * schedules a redraw. The end rectangle is inset 6dp from each of the anchor's side edges, while
 * reaching 6dp above and below it.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.android.priceOnboarding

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
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.uniformCornerRadii
import app.features2.ColorRes

/**
 * Fills its bounds with a dim color and clears a rounded cutout around the anchor view.
 * The cutout moves from the full bounds to the anchor as [setProgress] goes from 0 to 1.
 */
class SpotlightDrawable(private val context: Context) : Drawable() {

    private val path = Path()
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, ColorRes.onboardingOverlay)
    }
    /**
     * Painted over the overlay with CLEAR, which turns the pixels under the path transparent.
     */
    private val clearPaint = Paint().apply {
        color = Color.TRANSPARENT
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val evaluator = FloatEvaluator()

    private var anchorProvider: (() -> View?)? = null
    private var progress: Float = 0f
    private val anchorLocation = IntArray(2)

    /**
     * Start values come from bounds and end values from window coordinates, which agree only when
     * the drawable covers the window from its origin. Example at density 1, with the anchor at
     * (40, 500) sized 200x40: the end box spans 46..234 horizontally and 494..546 vertically, and
     * at progress 0.25 with a bounds top of 0 the top edge is 123.5.
     */
    private fun computeBounds(anchor: View): RectF {
        val spacing = anchor.dpToPixels(6)
        val verticalPadding = anchor.dpToPixels(12)
        val top = anchorLocation[1] - spacing
        val bottom = top + anchor.height + verticalPadding
        val startTop = bounds.top
        val startBottom = bounds.bottom
        val endTop = top
        val endBottom = bottom
        val startRight = bounds.right
        val endRight = anchorLocation[0] + anchor.width - context.dpToPixels(6)
        val startLeft = bounds.left
        val endLeft = anchorLocation[0] + context.dpToPixels(6)
        return RectF(
            evaluator.evaluate(progress, startLeft, endLeft),
            evaluator.evaluate(progress, startTop, endTop),
            evaluator.evaluate(progress, startRight, endRight),
            evaluator.evaluate(progress, startBottom, endBottom)
        )
    }

    private fun updatePath() {
        // A null anchor returns before reset, leaving the previous path in place, or an empty one
        // at first, so only the overlay shows.
        val parent = anchorProvider?.invoke() ?: return
        parent.getLocationInWindow(anchorLocation)
        path.reset()
        val radius = context.dpToPixels(12)
        val radii = uniformCornerRadii(radius)
        path.addRoundRect(computeBounds(parent), radii, Path.Direction.CW)
        path.close()
    }

    /**
     * FloatEvaluator does not clamp, so values outside 0..1 move the cutout past either end
     * rectangle.
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        invalidateSelf()
    }

    fun setAnchorProvider(provider: (() -> View?)?) {
        this.anchorProvider = provider
    }

    override fun draw(canvas: Canvas) {
        updatePath()
        canvas.drawRect(bounds, backgroundPaint)
        canvas.drawPath(path, clearPaint)
    }

    /**
     * Alpha and color filters are ignored, so fading is left to the alpha of the hosting view.
     */
    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
