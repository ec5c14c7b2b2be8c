package geometry

import annotations.Immutable
import kotlin.math.min

/**
 * Packed representation of a size, which is a pair of [Float] values representing
 * width and height.
 */
@Immutable
@JvmInline
value class PackedSize internal constructor(val packedValue: Long) {

    /**
     * Width occupies the high 32 bits, so a width of 1f (bits 0x3F800000) packs as
     * 0x3F800000_00000000.
     */
    val width: Float
        get() {
            // 32 high bits of Long
            return Float.fromBits((packedValue shr 32).toInt())
        }

    val height: Float
        get() {
            // 32 low bits of Long
            return Float.fromBits((packedValue and 0xffffffffL).toInt())
        }

    /**
     * Returns the smaller of the absolute values of [width] and [height].
     */
    val minDimension: Float
        get() = min(
            Float.fromBits(((packedValue shr 32) and 0x7fffffffL).toInt()),
            Float.fromBits((packedValue and 0x7fffffffL).toInt())
        )

    /**
     * Checking if Size is empty by checking if Unspecified or if width or height is
     * zero or negative (leading to a Rect with no area)
     */
    val isEmpty: Boolean
        get() {
            // NaN compares false with 0f, so without the Unspecified check a NaN size would not
            // count as empty.
            return (packedValue == Unspecified.packedValue) or (width <= 0f) or (height <= 0f)
        }

    /**
     * The raw bits are compared because a float comparison with NaN never matches.
     */
    override fun toString() = if (packedValue != Unspecified.packedValue) {
        "Size(${width.format(1)}, ${height.format(1)})"
    } else {
        "Size.Unspecified"
    }

    companion object {
        /**
         * A size with zero width and zero height
         */
        val Zero = PackedSize(0L)

        /**
         * The 'unspecified' value for a combined width and height argument
         * The size where both width and height are equal to [Float.NaN].
         */
        val Unspecified = PackedSize(0x7FC000007FC00000L)
    }
}
