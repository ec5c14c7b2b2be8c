/*
 * Copies a rating's position in its category and the category title from RatingDTO into
 * RatingEntity.
 */
package app.mapper.network

import app.dto.RatingDTO
import app.task.entity.RatingEntity

object RatingMapper {

    fun toRating(dto: RatingDTO): RatingEntity =
        RatingEntity(positionInCategory = dto.positionInCategory, categoryTitle = dto.categoryTitle)
}
