/*
 * Draws a two-stroke chevron whose middle point follows a progress value. setProgress stores the
 * value and invalidates, and draw interpolates the tip between the top and bottom edges of the
 * bounds.
 */
package com.zalmefen.torteDor.pages.map.clusterDetails.android

import android.animation.FloatEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.zalmefen.utils.ResourceUtils
import app.resourceids.ColorResources

@Suppress("DEPRECATION")
internal class ClusterDetailsChevronDrawable(context: Context) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, ColorResources.accent)
        strokeWidth = ResourceUtils.dpToPixels(context, 4).toFloat()
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Expected to run from 0 to 1; the sheet callback passes only non-negative slide offsets.
     */
    private var progress: Float = 0f

    private val path = Path()

    private val evaluator = FloatEvaluator()

    fun setProgress(value: Float) {
        progress = value
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // Insetting by half the stroke width keeps the round caps inside the bounds. Example: an
        // 8px stroke gives s = 4, so in 40px-tall bounds progress 0 puts the tip at y 4 (a flat
        // line), 0.5 at y 20 and 1 at y 36.
        val s = paint.strokeWidth / 2
        // The chevron tip moves down from the top edge as the sheet expands
        val radius = evaluator.evaluate(progress, s, bounds.height() - s)
        path.reset()
        path.moveTo(s, s)
        path.lineTo(bounds.width() / 2f, radius)
        path.lineTo(bounds.width() - s, s)
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
