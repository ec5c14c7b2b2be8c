/*
 * Canvas and Paint helpers for drawing text bullets. drawBullet places an Outline beside a line,
 * vertically centred on yCenter. applyBrush temporarily sets alpha, colour or shader around a
 * drawing callback and puts them back afterwards. applyDrawStyle copies a Compose DrawStyle onto a
 * Paint. BulletSpan calls applyDrawStyle first, then applyBrush with a callback that calls
 * drawBullet.
 */
package app.text.drawing

import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.geometry.Size
import kotlin.math.round

fun Outline.drawBullet(
    canvas: Canvas,
    paint: Paint,
    xStart: Float,
    yCenter: Float,
    dir: Int
) {
    when (this) {
        is Outline.Rounded -> {
            // Rects whose corners differ cannot use drawRoundRect, so they are drawn as a path
            // instead.
            if (!this.roundRect.isSimple) {
                val path = Path()
                path.addRoundRect(
                    roundRect = this.roundRect
                )

                canvas.apply {
                    // The translation moves the path so its top sits half its height above
                    // yCenter; restore undoes it, so later drawing on the canvas is not shifted.
                    save()
                    translate(
                        xStart,
                        yCenter - (this@drawBullet.roundRect.height / 2)
                    )
                    // Only a path backed by android.graphics.Path can be drawn on this canvas; any
                    // other implementation throws UnsupportedOperationException.
                    val nativePath =
                        path as? AndroidPath
                            ?: throw UnsupportedOperationException(
                                "Unable to obtain android.graphics.Path"
                            )
                    drawPath(nativePath.internalPath, paint)
                    restore()
                }
            } else {
                // A simple round rect has equal corners, so one radius serves for all of them
                this.roundRect.topLeftCornerRadius.x.let { radius ->
                    canvas.drawRoundRect(
                        xStart,
                        yCenter - (this.roundRect.height / 2),
                        this.roundRect.width * dir + xStart,
                        yCenter + (this.roundRect.height / 2),
                        radius,
                        radius,
                        paint
                    )
                }
            }
        }

        is Outline.Rectangle -> {
            // dir sets which side the shape grows on: with xStart 14, width 10 and dir -1, the
            // right coordinate is 4, so the bullet extends leftward.
            canvas.drawRect(
                xStart,
                yCenter - (this.rect.bottom - this.rect.top) / 2,
                xStart + dir * (this.rect.right - this.rect.left),
                yCenter + (this.rect.bottom - this.rect.top) / 2,
                paint
            )
        }

        is Outline.Generic -> {
            canvas.apply {
                save()
                // Only the bounds' height is used, for vertical centring; the path's own x
                // coordinates are drawn relative to xStart.
                val bounds = this@drawBullet.bounds
                translate(
                    xStart,
                    yCenter - (bounds.bottom - bounds.top) / 2
                )
                val path =
                    (this@drawBullet).path as? AndroidPath
                        ?: throw UnsupportedOperationException(
                            "Unable to obtain android.graphics.Path"
                        )
                drawPath(path.internalPath, paint)
                restore()
            }
        }
    }
}

/**
 * Returns Unit in every branch. A NaN alpha means "keep the paint's alpha"; otherwise alpha runs
 * from 0 to 1 and is scaled to 0..255, so 0.5 becomes round(127.5) = 128.
 */
fun Paint.applyBrush(
    brush: Brush?,
    alpha: Float,
    size: Size,
    drawBrush: () -> Unit,
) = when (brush) {
    // Without a brush, only the alpha is changed, and the paint's existing colour is used.
    null -> {
        if (alpha.isNaN()) {
            drawBrush()
        } else {
            val originalAlpha = this.alpha
            this.alpha = round(255.0f * alpha).toInt()
            drawBrush()
            this.alpha = originalAlpha
        }
    }
    is SolidColor -> {
        // The colour is saved before either branch, so it is restored in both.
        val originalColor = color
        if (alpha.isNaN()) {
            color = brush.value.toArgb()
            drawBrush()
            color = originalColor
        } else {
            val originalAlpha = this.alpha
            this.alpha = round(255.0f * alpha).toInt()
            color = brush.value.toArgb()
            drawBrush()
            this.alpha = originalAlpha
            color = originalColor
        }
    }
    is ShaderBrush -> {
        val brushOriginalAlpha = shader
        if (alpha.isNaN()) {
            // The shader is created for the bullet's size, so gradients span the bullet and not
            // the whole line.
            shader = brush.createShader(size)
            drawBrush()
            // Restoring the previous shader, which may be null, keeps this shader from applying to
            // later text.
            shader = brushOriginalAlpha
        } else {
            val originalAlpha = this.alpha
            this.alpha = round(255.0f * alpha).toInt()
            shader = brush.createShader(size)
            drawBrush()
            this.alpha = originalAlpha
            shader = brushOriginalAlpha
        }
    }
}

/**
 * Mirrors DrawStyleSpan's mapping, but throws NoWhenBranchMatchedException for any style that is
 * neither Fill nor a Stroke.
 */
fun Paint.applyDrawStyle(style: DrawStyle) {
    if (style == Fill) {
        this.style = Paint.Style.FILL
    } else if (style is Stroke) {
        this.style = Paint.Style.STROKE
        strokeWidth = style.width
        strokeMiter = style.miter
        strokeCap = style.cap.toPaintCap()
        strokeJoin = style.join.toPaintJoin()
        pathEffect = style.pathEffect?.asAndroidPathEffect()
    } else throw NoWhenBranchMatchedException()
}
