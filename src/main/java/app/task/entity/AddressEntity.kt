package app.task.entity

/**
 * Address entity.
 */
data class AddressEntity(
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val routeDistance: Double?,
    val locality: String?
)
