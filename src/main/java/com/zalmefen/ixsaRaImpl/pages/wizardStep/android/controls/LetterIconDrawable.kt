/*
 * Draws a tinted icon with one character painted over it, centred horizontally. The icon and the
 * letter use the same colour. The constructor does all the loading and measuring, so draw only
 * paints.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.zalmefen.utils.dpToPixels
import resourceids.dimens.DrawableResources

internal class LetterIconDrawable(
    context: Context,
    private val letter: Char,
    private val color: Int,
) : Drawable() {

    private val paint = Paint()
    private val icon: Drawable
    private val textX: Float
    private val textY: Float

    init {
        paint.color = color
        paint.isAntiAlias = true
        paint.textSize = dpToPixels(context, 12).toFloat()
        // mutate() keeps the tint from changing other drawables loaded from the same resource; the
        // !! throws if the resource cannot be loaded.
        icon = ContextCompat.getDrawable(context, DrawableResources.letterIcon)!!.mutate()
        icon.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
        val textWidth = paint.measureText(letter.toString())
        // The icon width is halved with integer division before the text half-width is subtracted:
        // a 25 px icon and an 8 px glyph give 12 - 4 = 8.
        textX = icon.intrinsicWidth / 2 - textWidth / 2
        // ascent() is negative, so subtracting it pushes the baseline down by the glyph height
        // above it. This puts the top of the letter about 5 dp below the top of the icon.
        textY = dpToPixels(context, 5) - paint.ascent()
    }

    override fun draw(canvas: Canvas) {
        icon.draw(canvas)
        canvas.drawText(letter.toString(), textX, textY, paint)
    }

    /**
     * Alpha reaches only the letter's paint, not the icon.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    /**
     * Filters passed in are not applied; the icon keeps its own SRC_IN tint.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth() = icon.intrinsicWidth

    override fun getIntrinsicHeight() = icon.intrinsicHeight
}
