/*
 * Returns the larger of two values, and returns a when they compare equal.
 */
package comparators

fun <T : Comparable<T>> max(a: T, b: T): T {
    return if (a >= b) a else b
}
