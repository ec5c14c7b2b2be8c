/*
 * Rounds floats up to ints and maps Int, Long, Double or Float zero to null.
 */
package com.zalmefen.utils

import kotlin.math.ceil

fun Float.ceilToInt(): Int {
    return ceil(this).toInt()
}

inline fun <reified T : Number> T.nonZeroOrNull(): T? =
    takeUnless { it == 0 || it == 0L || it == 0.0 || it == 0.0F }
