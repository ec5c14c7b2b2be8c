/*
 * Places one task on a map by coordinates, with its category id.
 */
package app.task.entity

data class MapPin(
    val taskId: Long,
    val latitude: Double,
    val longitude: Double,
    val category: Long
)
