package rounding

import kotlin.math.roundToInt

/**
 * Rounds to the nearest whole number (halves up), as the item-width layout manager counts the
 * items that fit.
 */
object NumberRounder {
    fun round(value: Double): Int = value.roundToInt()
}
