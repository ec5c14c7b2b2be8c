/*
 * Reads colors, drawables and dimension pixel sizes from resources, and converts dp to pixels
 * using the display density of the context's or view's resources. Each extension wraps
 * ContextCompat or Resources in a single call. The ResourceUtils object offers the same helpers
 * with the context or view passed as the first argument, and its overloads pick the context or
 * view version by argument type.
 */
package com.zalmefen.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

fun View.getColor(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(context, colorRes)
}

fun Context.getDimensionPixelSize2(@DimenRes resId: Int): Int {
    return resources.getDimensionPixelSize(resId)
}

fun Context.dpToPixelsFloat(dpValue: Int): Float {
    val metrics = resources.displayMetrics
    // Keeps the fraction; e.g. 3 dp at density 2.625 gives 7.875.
    return dpValue.toFloat() * metrics.density
}

fun Context.dpToPixels(dpValue: Int): Int {
    val metrics = resources.displayMetrics
    // Rounds to the nearest pixel, so 3 dp at density 2.625 gives 7.875, which becomes 8; the view
    // overload below computes the same value from the view's resources.
    return (dpValue.toFloat() * metrics.density).roundToInt()
}

fun View.dpToPixels(dpValue: Int): Int {
    val metrics = resources.displayMetrics
    return (dpValue.toFloat() * metrics.density).roundToInt()
}

fun Context.getColor(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun Context.getDrawable(@DrawableRes drawableRes: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawableRes)
}

fun Context.getPixelSize(@DimenRes resId: Int): Int {
    // Returns the dimension already converted to whole pixels.
    return resources.getDimensionPixelSize(resId)
}

/**
 * The same helpers with the context or view as the first argument.
 */
object ResourceUtils {
    fun dpToPixels(context: Context, dpValue: Int): Int = context.dpToPixels(dpValue)
    fun dpToPixels(view: View, dpValue: Int): Int = view.dpToPixels(dpValue)
    fun dpToPixelsFloat(context: Context, dpValue: Int): Float = context.dpToPixelsFloat(dpValue)
    fun getColor(context: Context, @ColorRes colorRes: Int): Int = context.getColor(colorRes)
    fun getColor(view: View, @ColorRes colorRes: Int): Int = view.getColor(colorRes)
    fun getDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable? = context.getDrawable(drawableRes)
    fun getPixelSize(context: Context, @DimenRes resId: Int): Int = context.getPixelSize(resId)
}
