/*
 * Maps a search distance to its index in a configured list and back, falling back when a value is
 * missing. For example, a default that is absent from a list of 10 gives index 6.
 */
package tasks.filter.model

import kotlin.math.min

data class FilterSettingsConfig(
    val distances: List<Float>,
    val defaultDistance: Float
) {
    /**
     * With only 4 distances and the default absent, the result is 4, which is past the end.
     * distanceAt(4) then returns the last distance.
     */
    fun indexOfDefaultDistance(): Int =
        when (val index = distances.indexOfFirst { it == defaultDistance }) {
            -1 -> min(6, distances.size)
            else -> index
        }

    fun indexOfDistance(radius: Float): Int =
        when (val index = distances.indexOfFirst { it == radius }) {
            -1 -> indexOfDefaultDistance()
            else -> index
        }

    /**
     * Out-of-range indices clamp to the last distance. An empty list makes last() throw
     * NoSuchElementException.
     */
    fun distanceAt(index: Int): Float = when (index in distances.indices) {
        true -> distances[index]
        false -> distances.last()
    }
}
