/*
 * Mutable integer counter; add shifts count by the argument, wrapping on Int overflow.
 */
package app.counter

data class DeltaCounter(var count: Int = 0) {
    fun add(that: Int) {
        count += that
    }
}
