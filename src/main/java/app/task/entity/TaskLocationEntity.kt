/*
 * Holds an address, a locality and coordinates, each nullable, so any may be absent.
 */
package app.task.entity

data class TaskLocation(
        val address: String?,
        val locality: String?,
        val latitude: Double?,
        val longitude: Double?
)
