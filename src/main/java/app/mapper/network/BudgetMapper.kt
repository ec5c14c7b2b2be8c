package app.mapper.network

import app.dto.CategoriesItemDTO
import app.task.entity.CategoriesItemEntity

object BudgetMapper {

    /** A category with its price range as the server sends it, field for field. */
    fun toBudget(dto: CategoriesItemDTO): CategoriesItemEntity {
        return CategoriesItemEntity(
            id = dto.id,
            middlePrice = dto.middlePrice,
            middleRangeMax = dto.middleRangeMax,
            text = dto.text,
            maxPrice = dto.maxPrice,
            code = dto.code,
            minPrice = dto.minPrice,
            middleRangeMin = dto.middleRangeMin
        )
    }
}
