/*
 * Draws a V-shaped chevron as one stroked path from the top-left corner, down to a middle point
 * and back up to the top-right corner. The middle point's height is a linear blend between the top
 * and bottom insets, set by progress, and the path is rebuilt on each draw.
 */
package app.ui.field

import android.animation.FloatEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.zalmefen.utils.dpToPixels

class ChevronDrawable(context: Context) : Drawable() {

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = ContextCompat.getColor(context, app.ColorRes.chevron_stroke)
    // Four dp in pixels. Round caps reach half this width past each end point, which is why draw
    // insets every point by half of it.
    strokeWidth = context.dpToPixels(4).toFloat()
    style = Paint.Style.STROKE
    strokeCap = Paint.Cap.ROUND
  }
  private val path = Path()
  private val evaluator = FloatEvaluator()
  private var progress = 0f

  override fun draw(canvas: Canvas) {
    path.apply {
      // Keeps the round caps inside the bounds
      val inset = paint.strokeWidth / 2
      // Linear blend from inset to height minus inset, e.g. an 8px stroke and 40px height give 4 +
      // 0.5 × (36 − 4) = 20 at progress 0.5.
      val centerY = evaluator.evaluate(progress, inset, bounds.height() - inset)
      // The path is reused across draws, so its old segments must be cleared or each frame would
      // add another chevron.
      reset()
      moveTo(inset, inset)
      lineTo(bounds.width().toFloat() / 2, centerY)
      lineTo(bounds.width().toFloat() - inset, inset)
    }

    canvas.drawPath(path, paint)

  }

  override fun setAlpha(alpha: Int) {
    paint.alpha = alpha
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    paint.colorFilter = colorFilter
  }

  @Suppress("DEPRECATION")
  override fun getOpacity(): Int {
    // Translucent because the stroke covers only part of the bounds and its alpha can be changed.
    return PixelFormat.TRANSLUCENT
  }
}
