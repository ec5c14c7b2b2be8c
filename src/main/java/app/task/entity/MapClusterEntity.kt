/*
 * Holds a count together with one latitude and longitude pair.
 */
package app.task.entity

data class MapCluster(
    val count: Int,
    val latitude: Double,
    val longitude: Double
)
