/*
 * Turns a category DTO into a CategoryEntity, copying fields directly and converting each
 * subcategory with mapEntry.
 */
package app.mapper

import api.dto.CategoriesItemDTO
import app.config.CategoryEntity

fun CategoriesItemDTO.mapOffer(): CategoryEntity {
    // A null subcategories list becomes an empty list, so the entity never holds null there.
    return CategoryEntity(
        id = this.id,
        hideAddress = this.hideAddress,
        subcategories = this.subcategories?.map { it.mapEntry() } ?: emptyList(),
        minPrice = this.minPrice,
        middleRangeMin = this.middleRangeMin,
        middleRangeMax = this.middleRangeMax,
        middlePrice = this.middlePrice,
        text = this.text,
        maxPrice = this.maxPrice,
        code = this.code,
        location = this.location,
    )
}
