package com.zalmefen.utils

import android.content.Context
import android.graphics.Paint

object TextAppearanceApplier {

    /**
     * Reads font, text size and letter spacing from the style; a missing size or letter spacing
     * sets 0 on the paint.
     */
    fun applyTextAppearance(context: Context, paint: Paint, fontStyle: Int) {
        val textAppearanceAttributes = context.obtainStyledAttributes(
            fontStyle, ConversationLifecycleHelper.textStyleAttrs
        )
        try {
            val typefaceId =
                textAppearanceAttributes.getResourceId(ConversationLifecycleHelper.textStyleFontFamily, -1)
            val textSize = textAppearanceAttributes.getDimensionPixelSize(
                ConversationLifecycleHelper.textStyleTextSize, 0
            )
            paint.typeface = u3.h_2.g(context, typefaceId)
            paint.textSize = textSize.toFloat()
            paint.letterSpacing = textAppearanceAttributes
                .getFloat(ConversationLifecycleHelper.textStyleLetterSpacing, 0f)
        } finally {
            // Recycled in finally so the TypedArray is released even if a lookup throws.
            textAppearanceAttributes.recycle()
        }
    }
}
