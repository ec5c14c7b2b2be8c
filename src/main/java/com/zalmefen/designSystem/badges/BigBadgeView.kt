/*
 * An ImageView that shows a single badge image and, when the badge has text, paints that text
 * centred near the top with a shadow copy 1dp lower. With text, the image is loaded through a
 * callback that sets the drawable and invalidates the view, so the label is repainted over it.
 */
package com.zalmefen.designSystem.badges

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import com.zalmefen.utils.TextAppearanceApplier
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.getColor
import app.imageLoading.loadImage
import app.imageLoading.toDrawableCallback
import model.Badge
import resources.ColorRes
import resources.DrawableRes
import resources.TextAppearanceRes

class BigBadgeView(context: Context, attrs: AttributeSet) : ImageView(context, attrs) {

    /**
     * Without text, the image is loaded straight into the view. With text, it goes through
     * callback instead.
     */
    var data: Badge = Badge("", null)
        set(value) {
            if (field != value) {
                field = value
                value.text?.let {
                    context.loadImage(value.imageUrl, DrawableRes.placeholder, callback)
                } ?: loadImage(value.imageUrl, DrawableRes.placeholder)
            }
        }

    val callback = toDrawableCallback { applyDrawable(this@BigBadgeView, it) }

    private val textPaint = Paint()
    private val textStyle = TextAppearanceRes.bigBadge
    private val topTextMarginPx by lazy { defaultTopMargin() }
    private val textColor by lazy { defaultTextColor() }
    private val shadowColor by lazy { defaultShadowColor() }
    private val shadowPaint: Paint

    init {
        TextAppearanceApplier.applyTextAppearance(context, textPaint, textStyle)
        // Copying the paint after the text appearance is applied gives the shadow the same font
        // and size. Colours are set separately afterwards.
        shadowPaint = Paint(textPaint)

        textPaint.isAntiAlias = true
        shadowPaint.isAntiAlias = true

        textPaint.color = textColor
        shadowPaint.color = shadowColor
    }

    private fun drawLabel(text: String, canvas: Canvas) {
        val textWidth = textPaint.measureText(text)
        // The text is centred on the canvas width, then nudged 1px left.
        val left = canvas.width / 2 - textWidth / 2 - 1
        // The baseline sits one text size below the top margin, so the glyphs start roughly at the
        // margin.
        val bottom = topTextMarginPx + textPaint.textSize

        // Shadow is drawn 1dp below the label
         canvas.drawText(text, left, (bottom + context.dpToPixels(1)), shadowPaint)
         canvas.drawText(text, left, bottom, textPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        data.text?.let {
            drawLabel(it, canvas)
        }
    }

    companion object {
        /**
         * invalidate forces onDraw, so the label is painted over the newly set drawable.
         */
        private fun applyDrawable(view: BigBadgeView, drawable: Drawable?) {
            view.setImageDrawable(drawable)
            view.invalidate()
        }

        private fun BigBadgeView.defaultTopMargin(): Int = context.dpToPixels(11)
        private fun BigBadgeView.defaultTextColor(): Int = context.getColor(ColorRes.textColor)
        private fun BigBadgeView.defaultShadowColor(): Int = context.getColor(ColorRes.shadowColor)
    }
}
