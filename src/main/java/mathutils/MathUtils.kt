package mathutils

import kotlin.math.roundToInt

/** Rounding helpers for sizes and scores. */
object MathUtils {
    /** [value] rounded half up to the nearest whole number. */
    fun roundToInt(value: Float): Int = value.roundToInt()
}
