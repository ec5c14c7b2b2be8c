/*
 * Copies an address DTO into an address entity field for field: text, coordinates, route distance
 * and locality.
 */
package app.mapper.network

import app.dto.AddressDTO
import app.task.entity.AddressEntity

object AttachmentMapper {

    fun toAttachment(dto: AddressDTO): AddressEntity = AddressEntity(
        address = dto.address,
        latitude = dto.latitude,
        longitude = dto.longitude,
        routeDistance = dto.routeDistance,
        locality = dto.locality
    )
}
