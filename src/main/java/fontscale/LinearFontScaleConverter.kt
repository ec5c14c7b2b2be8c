/*
 * Converts between sp and dp with one table pair used in both directions, both going through one
 * interpolate routine. Values inside the table are interpolated between bracketing entries, values
 * past the last entry are scaled by its ratio, and negatives mirror positives.
 */
package fontscale

import java.util.Arrays
import kotlin.math.abs
import kotlin.math.sign

/**
 * Font scale converter that maps between sp and dp by piecewise linear interpolation
 * over a lookup table.
 */
class LinearFontScaleConverter(
    private val mFromSpValues: FloatArray,
    private val mToDpValues: FloatArray
) : FontScaleConverter {

    init {
        // Only length and emptiness are checked here; both arrays must also be sorted ascending,
        // because each one is binary-searched in one direction.
        if (mFromSpValues.size != mToDpValues.size || mFromSpValues.size == 0) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    override fun spToDp(sp: Float): Float {
        return interpolate(sp, mFromSpValues, mToDpValues)
    }

    override fun dpToSp(dp: Float): Float {
        return interpolate(dp, mToDpValues, mFromSpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        if (other !is LinearFontScaleConverter) {
            return false
        }
        return mFromSpValues.contentEquals(other.mFromSpValues) &&
                mToDpValues.contentEquals(other.mToDpValues)
    }

    /**
     * The hash is content-based to match the content-based equals, so equal tables give equal
     * hashes.
     */
    override fun hashCode(): Int {
        return mFromSpValues.contentHashCode() * 31 + mToDpValues.contentHashCode()
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + mFromSpValues.contentToString() +
                ", toDpValues=" + mToDpValues.contentToString() +
                "}"
    }

    companion object {
        private fun interpolate(
            sourceValue: Float,
            sourceValues: FloatArray,
            targetValues: FloatArray
        ): Float {
            // Ensure -> 0 stays 0 and -N gets mapped on -interpolate(N)
            val absSourceValue = abs(sourceValue)
            val sign = sign(sourceValue)
            var index = Arrays.binarySearch(sourceValues, absSourceValue)
            if (index >= 0) {
                return sign * targetValues[index]
            }

            // Example with sourceValues [1, 2, 4]: searching 3 returns -3, index becomes -2, so i1
            // = 2 and i0 = 1, bracketing entries 2 and 4.
            index++ // Binary search returns -(insertion_point + 1) if not found
            val i1 = -index
            val i0 = i1 - 1
            // Searching 5 in [1, 2, 4] returns -4, which gives i0 = 2, the last index; with
            // targets [2, 3, 5] this returns 5 * (5 / 4) = 6.25.
            if (i0 >= sourceValues.size - 1) {
                // The curve has ended. Extrapolate with the ratio of the last point
                val p0 = sourceValues[sourceValues.size - 1]
                val q0 = targetValues[sourceValues.size - 1]
                // This guards the division below: a zero last entry yields 0 rather than infinity
                // or NaN.
                if (p0 == 0f) {
                    return 0f
                }
                // This uses the signed sourceValue, so the ratio keeps the sign without
                // multiplying by sign.
                return sourceValue * (q0 / p0)
            } else {
                var p0: Float
                var p1: Float
                var q0: Float
                var q1: Float
                if (i0 == -1) {
                    // We are in the beginning of the curve extruding a bit to the left
                    p0 = 0f
                    q0 = 0f
                    p1 = sourceValues[0]
                    q1 = targetValues[0]
                } else {
                    p0 = sourceValues[i0]
                    q0 = targetValues[i0]
                    p1 = sourceValues[i1]
                    q1 = targetValues[i1]
                }
                return sign * MathUtils.mapRange(q0, q1, p0, p1, absSourceValue)
            }
        }
    }
}
