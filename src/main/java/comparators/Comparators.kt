package comparators

/**
 * Returns a comparator that compares objects by a sequence of selectors of their properties, in order.
 */
fun <T> compareBy(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
    // An empty selector list throws IllegalArgumentException.
    require(selectors.isNotEmpty())

    return Comparator { a: T, b: T -> someBySelectors<T>(a, b, selectors); }
}
/**
 * Selectors run in order and the first non-zero result decides. If all are equal, the result is 0.
 */
private fun <T> someBySelectors(a: T, b: T, selectors: Array<out (T) -> Comparable<*>?>): Int {
    for (fn in selectors) {
        val v1 = fn(a)
        val v2 = fn(b)
        val diff = compareNullable(v1, v2)
        if (diff != 0) return diff
    }
    return 0
}
// null is ordered before any non-null value
fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    // The same reference, including both null, counts as equal.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1

    // Both values must be comparable to each other, or the cast fails at runtime.
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}


fun <T> compareOrdered(a: T, b: T, vararg selectors: (T) -> Comparable<*>?): Int {
    require(selectors.isNotEmpty())

    return someBySelectors(a, b, selectors)
}


/**
 * Returns a comparator that uses the __natural order__ of the elements.
 */
@Suppress("UNCHECKED_CAST")
public fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
