/*
 * Drawable for a map pin: the pin background resource tinted with the given colour, with one
 * letter drawn over it. The constructor tints the background, fixes its bounds at intrinsic size
 * and works out where the letter goes. draw paints the background and then the letter at that
 * fixed spot, so the drawable's reported size always equals the background's.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.addresses.android

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.zalmefen.utils.ResourceUtils
import resourceids.dimens.DrawableResources

class LetterIconDrawable(context: Context, private val letter: Char, private val color: Int): Drawable() {

    private val paint = Paint()
    /**
     * mutate gives this instance its own drawable state, so the tint set below does not affect
     * other users of the same resource; the non-null assertion throws if the resource cannot be
     * loaded.
     */
    private val iconDrawable = ContextCompat.getDrawable(context, DrawableResources.pinBackground)!!.mutate()
    private val textX: Float
    private val textY: Float

    init {
        paint.color = color
        paint.isAntiAlias = true
        paint.textSize = ResourceUtils.dpToPixelsFloat(context, 12)
        // SRC_IN replaces the colour of every non-transparent pixel of the background with the pin
        // colour while keeping its shape.
        iconDrawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        iconDrawable.setBounds(0, 0, iconDrawable.intrinsicWidth, iconDrawable.intrinsicHeight)
        val textWidth = paint.measureText(letter.toString())
        // Centre the letter horizontally over the pin icon
        textX = iconDrawable.intrinsicWidth / 2 - textWidth / 2F
        // ascent is negative, so the baseline sits one ascent below a 5dp offset, which puts the
        // top of the letter about 5dp from the top.
        textY = ResourceUtils.dpToPixels(context, 5) - paint.ascent()
    }

    override fun draw(canvas: Canvas) {
        iconDrawable.draw(canvas)
        canvas.drawText(letter.toString(), textX, textY, paint)
    }

    override fun setAlpha(alpha: Int) {
        // Alpha is applied only to the letter's paint; the background keeps its own alpha.
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // NOP
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicHeight(): Int {
        // Width and height come from the background, so the letter has to fit within the pin
        // image.
        return iconDrawable.intrinsicHeight
    }

    override fun getIntrinsicWidth(): Int {
        return iconDrawable.intrinsicWidth
    }
}
