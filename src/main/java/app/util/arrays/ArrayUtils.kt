/*
 * Each equality check compares the arrays element by element. It treats two nulls as equal, but a
 * null and a non-null array as unequal. Each formatter renders null as the text null and an empty
 * array as [].
 */
package app.util.arrays

/**
 * Content comparison and formatting of primitive arrays; the string forms print the elements as unsigned values.
 */
@OptIn(ExperimentalUnsignedTypes::class)
internal object ArrayUtils : ArrayUtilsBase() {
    fun shortArraysEqual(a: ShortArray?, b: ShortArray?): Boolean {
        return a.contentEquals(b)
    }

    fun intArraysEqual(a: IntArray?, b: IntArray?): Boolean {
        return a.contentEquals(b)
    }

    fun byteArraysEqual(a: ByteArray?, b: ByteArray?): Boolean {
        return a.contentEquals(b)
    }

    fun longArraysEqual(a: LongArray?, b: LongArray?): Boolean {
        return a.contentEquals(b)
    }

    /**
     * The unsigned view reuses the bytes without copying, so a byte of -1 prints as 255 and [-1,
     * 2] becomes [255, 2].
     */
    fun byteArrayToString(array: ByteArray?): String {
        return if (array == null) "null" else array.asUByteArray().joinToString(
            separator = ", ",
            prefix = "[",
            postfix = "]"
        )
    }

    fun intArrayToString(array: IntArray?): String {
        return if (array == null) "null" else array.asUIntArray().joinToString(
            separator = ", ",
            prefix = "[",
            postfix = "]"
        )
    }

    fun shortArrayToString(array: ShortArray?): String {
        return if (array == null) "null" else array.asUShortArray().joinToString(
            separator = ", ",
            prefix = "[",
            postfix = "]"
        )
    }

    /**
     * Same pattern at 64 bits: -1L prints as 18446744073709551615, just as an int of -1 prints as
     * 4294967295.
     */
    fun longArrayToString(array: LongArray?): String {
        return if (array == null) "null" else array.asULongArray().joinToString(
            separator = ", ",
            prefix = "[",
            postfix = "]"
        )
    }
}
