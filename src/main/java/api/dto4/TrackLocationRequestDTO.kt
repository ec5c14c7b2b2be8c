package api.dto4

import dh.c_2

/**
 * Coordinates are passed as given; no range check happens in this class.
 */
data class TrackLocationRequestDTO(
    @c_2("latitude") val latitude: Double,
    @c_2("longitude") val longitude: Double,
    @c_2("locationType") val locationType: Int,
)
