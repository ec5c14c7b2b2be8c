/*
 * Paints a dim overlay across its bounds and clears a rounded hole in it. The hole's rectangle is
 * interpolated by progress between the full bounds and a box around a view supplied by a provider.
 * Each draw asks the provider for the view, reads its window position, rebuilds the path, then
 * paints the overlay and the hole. Callers set the provider and then move setProgress from 0 to 1,
 * and each change requests a redraw. The end box reaches 6dp past the view's left edge and 12dp
 * past its right edge.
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

class CutoutDrawable(
    private val context: Context
) : Drawable() {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, ColorRes.onboardingOverlay)
    }
    private val path = Path()

    private val evaluator = FloatEvaluator()

    /**
     * Painted over the overlay with CLEAR, which turns the pixels already drawn under the path
     * transparent and so opens the hole.
     */
    private val clearPaint = Paint().apply {
        color = Color.TRANSPARENT
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    /**
     * Queried on every draw, so the hole follows the view's current position.
     */
    private var anchorProvider: (() -> View?)? = null
    private val anchorLocation = IntArray(2)
    private var progress: Float = 0f

    /**
     * FloatEvaluator does not clamp, so values outside 0..1 move the hole past either end
     * rectangle.
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        invalidateSelf()
    }

    fun setAnchorProvider(provider: (() -> View?)?) {
        this.anchorProvider = provider
    }

    /**
     * Start values come from bounds and end values from window coordinates, so they agree only
     * when the drawable covers the window from its origin. Example at density 1, with the view at
     * (40, 500) sized 200x40: the end box spans 34..252 horizontally and 494..546 vertically, and
     * at progress 0.5 with bounds starting at 0 the left edge is 17.
     */
    private fun computeBounds(buttons: View): RectF {
        val spacing = buttons.dpToPixels(6)
        val verticalPadding = buttons.dpToPixels(12)
        val top = anchorLocation[1] - spacing
        val bottom = top + buttons.height + verticalPadding
        val startTop = bounds.top
        val startBottom = bounds.bottom
        val endTop = top
        val endBottom = bottom
        val horizontalPadding = buttons.dpToPixels(12)
        val startRight = bounds.right
        val endRight = anchorLocation[0] + buttons.width + horizontalPadding
        val startLeft = bounds.left
        val endLeft = anchorLocation[0] - context.dpToPixels(6)
        return RectF(
            evaluator.evaluate(progress, startLeft, endLeft),
            evaluator.evaluate(progress, startTop, endTop),
            evaluator.evaluate(progress, startRight, endRight),
            evaluator.evaluate(progress, startBottom, endBottom)
        )
    }

    /**
     * Rebuilds the rounded cutout path around the anchor view.
     */
    private fun updatePath() {
        // Without a view the method returns before reset, so the previous path is drawn again, or
        // no hole at all on the first draw.
        val view = anchorProvider?.invoke() ?: return
        view.getLocationInWindow(anchorLocation)
        path.reset()
        val radius = context.dpToPixels(12)
        val radii = uniformCornerRadii(radius)
        path.addRoundRect(computeBounds(view), radii, Path.Direction.CW)
        path.close()
    }

    override fun draw(canvas: Canvas) {
        updatePath()
        canvas.drawRect(bounds, backgroundPaint)
        canvas.drawPath(path, clearPaint)
    }

    override fun setAlpha(alpha: Int) {
        // no-op
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // no-op
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
