package com.zalmefen.utils

import android.content.Context
import android.util.TypedValue

/** Converts density-independent pixels to the screen's pixels. */
object DensityUtils {

    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}
