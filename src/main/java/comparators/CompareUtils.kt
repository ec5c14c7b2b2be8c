package comparators

/**
 * Natural-order comparison of two values, as a comparator's compare answers it.
 */
object CompareUtils {
    fun <T : Comparable<T>> compare(a: T, b: T): Int = a.compareTo(b)
}
