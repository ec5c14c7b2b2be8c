/*
 * Reads font family, text size and letter spacing from a text appearance style and writes them to
 * a Paint, recycling the attribute array in every case.
 */
package com.zalmefen.utils

import android.content.Context
import android.graphics.Paint
import androidx.core.content.res.ResourcesCompat

object TextAppearanceApplier {

    fun applyTextAppearance(context: Context, paint: Paint, fontStyle: Int) {
        val textAppearanceAttributes = context.obtainStyledAttributes(
            fontStyle, R.styleable.TextStyle
        )
        try {
            val typefaceId =
                textAppearanceAttributes.getResourceId(R.styleable.TextStyle_android_fontFamily, -1)
            val textSize = textAppearanceAttributes.getDimensionPixelSize(
                R.styleable.TextStyle_android_textSize, 0
            )
            // The typeface changes only when the style names a font. Size and letter spacing are
            // always written, so a missing attribute sets them to 0.
            if (typefaceId != -1) paint.typeface = ResourcesCompat.getFont(context, typefaceId)
            paint.textSize = textSize.toFloat()
            paint.letterSpacing = textAppearanceAttributes
                .getFloat(R.styleable.TextStyle_android_letterSpacing, 0f)
        } finally {
            textAppearanceAttributes.recycle()
        }
    }
}
