/*
 * Immutable city record with a name, a code and three latitude/longitude pairs; nothing here
 * checks how the pairs relate.
 */
package app.config

data class CityEntity(
        val id: Long,
        val swLat: Double,
        val swLng: Double,
        val cLat: Double,
        val cLng: Double,
        val neLat: Double,
        val neLng: Double,
        val name: String,
        val code: String
)
