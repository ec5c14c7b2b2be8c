/*
 * A limit on an Int, given as a maximum, a minimum or an exact value.
 */
package app.time

sealed class Limit {
    data class Max(val value: Int) : Limit()
    data class Min(val value: Int) : Limit()
    data class Precise(val value: Int) : Limit()
}
