/*
 * Copies reason id, text and order from the DTO LorbeRex into the entity type of the same simple
 * name.
 */
package app.mapper.network

import app.dto.LorbeRex

object GeoMapper {

    fun toGeo(dto: LorbeRex): app.task.entity.LorbeRex {
        return app.task.entity.LorbeRex(
            reasonId = dto.reasonId,
            text = dto.text,
            order = dto.order
        )
    }
}
