/*
 * Builds map-pin drawables in a given color: one draws a letter over the pin, and the other draws
 * a badge over it. Both load the pin resource through the stored context, tint it with SRC_IN and
 * report the pin's intrinsic size as their own. setAlpha changes only a Paint, and color filters
 * passed in are ignored.
 */
package com.zalmefen.taskCardImpl.pages.details.android

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.features2.DetailsColors
import resources.DetailsDrawables

class MarkerDrawables(private val context: Context) {

    fun createLetterDrawable(letter: Char, color: Int): Drawable = LetterDrawable(
        letter = letter,
        color = color,
        context = context
    )

    fun createBadgeDrawable(color: Int): Drawable = BadgeDrawable(
        color = color,
        context = context
    )

    private class LetterDrawable(
        private val letter: Char,
        color: Int,
        context: Context
    ) : Drawable() {
        private val paint: Paint = Paint().also {
            it.color = color
            it.isAntiAlias = true
            it.textSize = context.resources.getDimension(DetailsColors.pinLetterSize)
        }
        // mutate gives this drawable its own state, so the tint and bounds do not change other
        // users of the same resource; the !! throws if the resource cannot be loaded.
        private val icon: Drawable = ContextCompat.getDrawable(
            context,
            DetailsDrawables.pin
        )!!.mutate().also {
            // SRC_IN keeps the pin's shape and replaces its visible pixels with color.
            it.colorFilter = PorterDuffColorFilter(
                color,
                PorterDuff.Mode.SRC_IN
            )
            it.setBounds(
                0,
                0,
                it.intrinsicWidth,
                it.intrinsicHeight
            )
        }
        private val textX: Float
        private val textY: Float

        init {
            val iconWidth: Int = icon.intrinsicWidth
            val textWidth: Float = paint.measureText(letter.toString())
            // Centers the letter horizontally. Example: iconWidth 48 and textWidth 10 give 24 - 5
            // = 19; the integer division drops the half pixel for odd widths.
            textX = ((iconWidth / 2) - (textWidth / 2))
            // drawText places text by its baseline, and ascent is negative. Subtracting it puts
            // the glyph tops at pinLetterTop: a top of 8 and an ascent of -12 give 20.
            textY = (context.resources.getDimension(DetailsColors.pinLetterTop) - paint.ascent()).toFloat()
        }

        override fun draw(canvas: Canvas) {
            // The pin is drawn first so that the letter appears on top.
            icon.draw(canvas)
            canvas.drawText(letter.toString(), textX, textY, paint)
        }

        // Affects only the letter's paint; the pin keeps its own alpha.
        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            // Unsupported
        }

        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

        override fun getIntrinsicWidth(): Int = icon.intrinsicWidth

        override fun getIntrinsicHeight(): Int = icon.intrinsicHeight
    }

    private class BadgeDrawable(color: Int, context: Context) : Drawable() {
        private val paint: Paint = Paint().also {
            it.color = color
            it.isAntiAlias = true
        }
        private val baseIcon: Drawable = ContextCompat.getDrawable(context, DetailsDrawables.pin)!!.mutate().also {
            it.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        }
        private val overlayIcon: Drawable = ContextCompat.getDrawable(
            context,
            DetailsDrawables.pinBadge
        )!!.mutate().also {
            it.colorFilter = PorterDuffColorFilter(
                color,
                PorterDuff.Mode.SRC_IN
            )
            // Centers the badge over the pin. Example: a base 48 wide and a badge 20 wide give 24
            // - 10 = 14.
            val offset: Int = ((baseIcon.intrinsicWidth / 2f) - (it.intrinsicWidth / 2f)).toInt()
            // The badge's top edge sits pinBadgeTop below the pin's top, and its height stays
            // intrinsic.
            it.setBounds(
                offset,
                context.resources.getDimension(DetailsColors.pinBadgeTop).toInt(),
                offset + it.intrinsicWidth,
                context.resources.getDimension(DetailsColors.pinBadgeTop).toInt() + it.intrinsicHeight
            )
        }

        override fun draw(canvas: Canvas) {
            // The base pin is drawn first, then the badge over it.
            baseIcon.draw(canvas)
            overlayIcon.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            // Unsupported
        }

        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

        /**
         * The size is the base pin's, so a badge that extends past it is clipped when the drawable
         * is used at its intrinsic size.
         */
        override fun getIntrinsicWidth(): Int = baseIcon.intrinsicWidth

        override fun getIntrinsicHeight(): Int = baseIcon.intrinsicHeight
    }
}
