/*
 * Copies every field of a PriceRange DTO, its min and max bounds included, unchanged into a
 * PriceRangeEntity, with no range check or conversion.
 */
package app.mapper.network

import app.dto.PriceRange
import app.task.entity.PriceRangeEntity

object PaymentMapper {

    fun toPayment(dto: PriceRange): PriceRangeEntity {
        return PriceRangeEntity(
            order = dto.order,
            descriptionShort = dto.descriptionShort,
            type = dto.type,
            min = dto.min,
            description = dto.description,
            max = dto.max,
            id = dto.id
        )
    }
}
