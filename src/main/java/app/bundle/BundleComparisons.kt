package app.bundle

import android.os.Bundle

/**
 * Comparisons of Android bundles by their contents
 */
internal object BundleComparisons {

    /**
     * Checks whether the contents of one bundle is equal to another bundle's contents
     */
    fun bundlesEqual(a: Bundle, b: Bundle): Boolean {
        return a.deepEquals(b)
    }

    /**
     * Calculates the hash code of this bundle contents
     */
    fun bundleHashCode(b: Bundle): Int {
        return b.deepHashCode()
    }

    /**
     * Compares the bundle contents key by key, descending into nested bundles and arrays
     */
    private infix fun Bundle.deepEquals(other: Bundle): Boolean {
        // The identity shortcut also skips walking the keys.
        if (this === other) {
            return true
        }

        // Sizes are compared first, so bundles with different entry counts fail without reading
        // any values.
        return size() == other.size() &&
                keySet().all {
                    val left = get(it)
                    val right = other.get(it)
                    // The same reference, including both null under a key present in both, counts as equal.
                    if (left === right && other.containsKey(it)) {
                        true
                    } else left != null && right != null &&
                            when {
                                left is Bundle && right is Bundle -> left deepEquals right
                                left is Array<*> && right is Array<*> -> left contentDeepEquals right
                                left is ByteArray && right is ByteArray -> left contentEquals right
                                left is ShortArray && right is ShortArray -> left contentEquals right
                                left is IntArray && right is IntArray -> left contentEquals right
                                left is LongArray && right is LongArray -> left contentEquals right
                                left is FloatArray && right is FloatArray -> left contentEquals right
                                left is DoubleArray && right is DoubleArray -> left contentEquals right
                                left is CharArray && right is CharArray -> left contentEquals right
                                left is BooleanArray && right is BooleanArray -> left contentEquals right
                                else -> left == right
                            }
                }
    }

    /**
     * Hash code computed from the bundle contents, descending into nested bundles and arrays
     */
    private fun Bundle.deepHashCode(): Int {
        // Mixes element hashes in keySet order as 31 * result + hash. For example, one Int 5 gives
        // 31 * 1 + 5 = 36.
        var result = 1

        for (key in keySet()) {
            val element = get(key)
            // Arrays hash by content and nested bundles recurse, matching deepEquals. Null values
            // contribute 0.
            val elementHash = when (element) {
                is Bundle -> element.deepHashCode()
                is Array<*> -> element.contentDeepHashCode()
                is ByteArray -> element.contentHashCode()
                is ShortArray -> element.contentHashCode()
                is IntArray -> element.contentHashCode()
                is LongArray -> element.contentHashCode()
                is FloatArray -> element.contentHashCode()
                is DoubleArray -> element.contentHashCode()
                is CharArray -> element.contentHashCode()
                is BooleanArray -> element.contentHashCode()
                else -> element?.hashCode() ?: 0
            }

            result = 31 * result + elementHash
        }

        return result
    }

}
