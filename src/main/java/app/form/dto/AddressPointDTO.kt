package app.form.dto

import dh.c_2

/**
 * All four fields are non-null; coordinates are kept as Double values.
 */
data class AddressPointDTO(
    @c_2("Lat")
    val latitude: Double,
    @c_2("Lng")
    val longitude: Double,
    @c_2("Address")
    val address: String,
    @c_2("Locality")
    val locality: String
)
