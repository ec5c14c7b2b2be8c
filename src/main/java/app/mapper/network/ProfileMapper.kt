/*
 * Copies a price range's min and max from the server's DTO into PriceRangeValuesEntity.
 */
package app.mapper.network

import app.dto.PriceRangeValuesDTO
import app.task.entity.PriceRangeValuesEntity

object ProfileMapper {

    fun toProfile(dto: PriceRangeValuesDTO): PriceRangeValuesEntity = PriceRangeValuesEntity(min = dto.min, max = dto.max)
}
