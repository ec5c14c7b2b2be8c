/*
 * Copies every field of a subcategory DTO into CategoryEntity.Subcategory one to one, with no
 * defaults or conversions; mapOffer calls it for each subcategory of a category.
 */
package app.mapper

import api.dto.SubcategoriesItemDTO
import app.config.CategoryEntity

fun SubcategoriesItemDTO.mapEntry(): CategoryEntity.Subcategory {
    return CategoryEntity.Subcategory(
        order = this.order,
        isDefault = this.isDefault,
        description = this.description,
        text = this.text,
        code = this.code,
        exampleName = this.exampleName,
        minPrice = this.minPrice,
        averagePrice = this.averagePrice,
        useBudget = this.useBudget,
        question = this.question,
        id = this.id,
    )
}
