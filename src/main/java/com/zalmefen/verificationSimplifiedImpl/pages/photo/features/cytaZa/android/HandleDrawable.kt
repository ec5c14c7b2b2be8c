package com.zalmefen.verificationSimplifiedImpl.pages.photo.features.cytaZa.android

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.zalmefen.utils.dpToPixels

/**
 * The bottom sheet's drag handle: a short grey rounded bar.
 */
class HandleDrawable(context: Context) : GradientDrawable() {
    init {
        setColor(Color.LTGRAY)
        cornerRadius = context.dpToPixels(2).toFloat()
        setSize(context.dpToPixels(32), context.dpToPixels(4))
    }
}
