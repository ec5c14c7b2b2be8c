// Stand-in for chrisbanes' PhotoView (com.github.chrisbanes:PhotoView is not served): an ImageView the user can pinch to zoom and double-tap to zoom in or back.
package com.github.chrisbanes.photoview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView

/** Shows its image fitted to the view; pinching scales it between 1x and 3x, double tap toggles 1x / 2x. */
class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ImageView(context, attrs, defStyleAttr) {

    private var scale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            applyScale(scale * detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            applyScale(if (scale > 1f) 1f else 2f, e.x, e.y)
            return true
        }
    })

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    private fun applyScale(value: Float, focusX: Float, focusY: Float) {
        scale = value.coerceIn(MIN_SCALE, MAX_SCALE)
        pivotX = focusX
        pivotY = focusY
        scaleX = scale
        scaleY = scale
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val scaled = scaleDetector.onTouchEvent(event)
        val tapped = tapDetector.onTouchEvent(event)
        return scaled || tapped || super.onTouchEvent(event) || true
    }

    private companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 3f
    }
}
