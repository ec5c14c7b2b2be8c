/*
 * Draws an Android Drawable as a Compose Painter, passing alpha, color filter and layout direction
 * to it and sizing it on each draw. While the painter is remembered, a callback turns the
 * drawable's invalidations into observed state changes so Compose redraws, and it posts scheduled
 * frames on the main handler. Forgetting or abandoning the painter stops any animation, hides the
 * drawable and detaches the callback.
 */
package drawablepainter

import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * A [Painter] which draws an Android [Drawable].
 */
class DrawablePainter(
    val drawable: Drawable
) : Painter(), RememberObserver {
    /**
     * This is not opacity but a counter that the callback increments on each invalidation; onDraw
     * reads it, so any change schedules a redraw.
     */
    private var alpha: Int by mutableStateOf(0)
    /**
     * Recomputed on every invalidation, so layout sees later size changes of the drawable.
     */
    private var drawableIntrinsicSize: Size by mutableStateOf(intrinsicSizeOf(drawable))

    private val callback: Drawable.Callback by lazy { DrawableCallback(this) }

    init {
        // Negative intrinsic dimensions mean the drawable has none; bounds are then left for
        // onDraw to set.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 onto 0..255, e.g. 0.5 gives 127.5, which rounds to 128; returning true means
        // Compose need not apply alpha itself.
        drawable.setAlpha((alpha * 255).roundToInt().coerceIn(0, 255))
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection) =
        drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
            }
        )

    /**
     * The callback is attached before setVisible(true, true) so invalidations caused by restarting
     * the drawable reach this painter.
     */
    override fun onRemembered() {
        drawable.callback = callback
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    override fun onForgotten() {
        onAbandoned()
    }

    override fun onAbandoned() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override val intrinsicSize: Size
        get() = drawableIntrinsicSize

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Read the alpha value so we'll be invalidated when it changes
            alpha

            // Save and restore wrap the drawing in try/finally so a scale applied here never leaks
            // into later drawing on the same canvas.
            try {
                canvas.save()

                // On API 28-30 an AnimatedImageDrawable is scaled through the canvas instead of its bounds.
                if (
                    Build.VERSION.SDK_INT in 28..30 &&
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.S &&
                    drawable is AnimatedImageDrawable
                ) {
                    // Maps the intrinsic size onto the drawn size, e.g. a 100x50 drawable drawn
                    // into 200x100 is scaled by 2 on both axes.
                    canvas.scale(
                        size.width / intrinsicSize.width,
                        size.height / intrinsicSize.height
                    )
                } else {
                    // Bounds follow the draw size rounded to whole pixels, e.g. a width of 100.6
                    // becomes 101.
                    drawable.setBounds(
                        /* left = */ 0,
                        /* top = */ 0,
                        /* right = */ size.width.roundToInt(),
                        /* bottom = */ size.height.roundToInt()
                    )
                }

                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }

    private class DrawableCallback(
        private val painter: DrawablePainter
    ) : Drawable.Callback {
        override fun invalidateDrawable(d: Drawable) {
            // Bumping the observed counter is what invalidates the Compose draw.
            painter.alpha += 1
            painter.drawableIntrinsicSize = intrinsicSizeOf(painter.drawable)
        }

        override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
            // Runs the frame on the main thread at the requested uptime.
            mainHandler.postAtTime(what, `when`)
        }

        override fun unscheduleDrawable(d: Drawable, what: Runnable) {
            mainHandler.removeCallbacks(what)
        }
    }
}
