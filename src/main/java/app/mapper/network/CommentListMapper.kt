/*
 * Converts a price range group DTO into its entity. It maps each range's seven fields one to one
 * and copies the group's subcategory id, active flag and id, with no field derived or checked.
 */
package app.mapper.network

import app.dto.PriceRangeGroupDTO
import app.task.entity.PriceRangeEntity
import app.task.entity.PriceRangeGroupEntity

/** A subcategory's group of price ranges, the ranges in the order the server gives. */
object CommentListMapper {

    fun toCommentList(dto: PriceRangeGroupDTO): PriceRangeGroupEntity = PriceRangeGroupEntity(
        ranges = dto.ranges.map {
            PriceRangeEntity(
                order = it.order,
                descriptionShort = it.descriptionShort,
                type = it.type,
                minPrice = it.minPrice,
                description = it.description,
                maxPrice = it.maxPrice,
                id = it.id
            )
        },
        subcategoryId = dto.subcategoryId,
        isActive = dto.isActive,
        id = dto.id
    )
}
