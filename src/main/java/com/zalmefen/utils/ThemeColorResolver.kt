package com.zalmefen.utils

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/** Colours that the context's theme gives to a colour attribute. */
object ThemeColorResolver {

    /** The attribute's colour, whether the theme sets it to a colour value or to a colour resource. */
    @ColorInt
    fun resolve(context: Context, @AttrRes attrRes: Int): Int {
        val value = TypedValue()
        check(context.theme.resolveAttribute(attrRes, value, true)) {
            "The theme sets no value for attribute ${context.resources.getResourceName(attrRes)}"
        }
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }
}
