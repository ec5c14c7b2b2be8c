/*
 * Copies an avatar DTO's id and preset flag into an avatar entity.
 */
package app.mapper.network

import app.dto.AvatarDTO
import app.task.entity.AvatarEntity

object AddressMapper {

    fun toAddress(dto: AvatarDTO): AvatarEntity = AvatarEntity(id = dto.id, isPreset = dto.isPreset)
}
