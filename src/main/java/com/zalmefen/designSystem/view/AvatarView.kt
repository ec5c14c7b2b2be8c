/*
 * Draws the image cropped to an oval that fills the padded area. onSizeChanged stores the padded
 * bounds and builds an ALPHA_8 mask holding a filled oval. onDraw then draws the image into an
 * offscreen layer and blends the mask over it, keeping image pixels only where the oval is opaque.
 * onDraw relies on onSizeChanged having created the mask before the first draw.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class AvatarView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    private val bounds: RectF = RectF()
    private val maskPaint = Paint()
    private val layerPaint = Paint()
    private var maskBitmap: Bitmap? = null

    init {
        initPaints()
    }

    override fun onDraw(canvas: Canvas) {
        // An offscreen layer makes the DST_IN blend act only on the image, not on whatever was
        // already drawn behind the view.
        canvas.saveLayer(bounds, layerPaint)
        super.onDraw(canvas)
        canvas.drawBitmap(maskBitmap!!, bounds.left, bounds.top, maskPaint)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.apply {
            left = paddingLeft.toFloat()
            top = paddingTop.toFloat()
            right = w.toFloat() - paddingRight
            bottom = h.toFloat() - paddingBottom
        }
        // The mask matches the padded area. For example, a 100x100 view with 8px padding on each
        // side gets an 84x84 mask drawn at (8, 8).
        recreateMask(w - paddingLeft - paddingRight, h - paddingTop - paddingBottom)
    }

    private fun recreateMask(width: Int, height: Int) {
        if (maskBitmap == null || maskBitmap?.isRecycled == false) {
            maskBitmap?.recycle()
        }
        maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8).also { bitmap ->
            val maskCanvas = Canvas(bitmap)
            maskCanvas.drawOval(RectF(0F, 0F, width.toFloat(), height.toFloat()), layerPaint)
        }
    }

    private fun initPaints() {
        maskPaint.apply {
            color = Color.BLACK
            alpha
            // DST_IN scales the layer's pixels by the mask's alpha, so everything outside the oval
            // becomes transparent.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            isAntiAlias = true
        }
        layerPaint.apply {
            color = Color.BLACK
            isAntiAlias = true
        }
    }
}
