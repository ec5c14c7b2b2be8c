package com.zalmefen.utils

import android.content.Context
import android.util.TypedValue

object ThemeUtils {

    /**
     * The dimension that the theme's attribute holds, in pixels; 0 when the theme has none.
     */
    fun resolveAttr(context: Context, attr: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        return TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
    }
}
