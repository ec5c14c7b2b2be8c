/*
 * Holds a named place with an optional locality and longitude/latitude coordinates.
 */
package app.address

data class AddressEntity(
    val name: String,
    val locality: String?,
    val longitude: Double,
    val latitude: Double,
)
