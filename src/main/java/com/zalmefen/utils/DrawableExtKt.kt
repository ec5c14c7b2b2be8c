/*
 * Drawable helpers: one sets a drawable's bounds to its intrinsic size, the others build the
 * eight-value corner radius array.
 */
package com.zalmefen.utils

import android.graphics.drawable.Drawable

/**
 * Returns the same drawable so calls can be chained. A drawable with no intrinsic size reports -1
 * for that side.
 */
fun Drawable.setBoundsToIntrinsic(): Drawable {
    this.setBounds(
        0,
        0,
        this.intrinsicWidth,
        this.intrinsicHeight
    )
    return this
}

fun uniformCornerRadii(radius: Int): FloatArray {
    return cornerRadii(radius, radius, radius, radius)
}

/**
 * Each corner contributes an x and a y radius, clockwise from top left, which is the eight-float
 * layout GradientDrawable corner radii use.
 */
fun cornerRadii(topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int): FloatArray {
    val topLeftF = topLeft.toFloat()
    val topRightF = topRight.toFloat()
    val bottomRightF = bottomRight.toFloat()
    val bottomLeftF = bottomLeft.toFloat()
    return floatArrayOf(
        topLeftF,
        topLeftF,
        topRightF,
        topRightF,
        bottomRightF,
        bottomRightF,
        bottomLeftF,
        bottomLeftF)
}
