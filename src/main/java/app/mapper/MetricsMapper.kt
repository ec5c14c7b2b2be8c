/*
 * Copies a city DTO into CityEntity unchanged: id, name, code and the sw, c and ne latitude and
 * longitude pairs.
 */
package app.mapper

import api.dto.CityItemDTO
import app.config.CityEntity

fun CityItemDTO.mapMetrics(): CityEntity {
    return CityEntity(
        id = this.id,
        swLat = this.swLat,
        swLng = this.swLng,
        cLat = this.cLat,
        cLng = this.cLng,
        neLat = this.neLat,
        neLng = this.neLng,
        name = this.name,
        code = this.code,
    )
}
