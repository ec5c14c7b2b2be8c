/*
 * Converts the categories DTO into its entity and turns a null id list into an empty list.
 */
package app.form.listmapper

import app.api.dto.AgreeCalreRenCategoriesDTO
import calreren.AgreeCalreRenCategoriesEntity

fun AgreeCalreRenCategoriesDTO.toIdListModel() = AgreeCalreRenCategoriesEntity(
    categoriesIds = categoriesIds ?: emptyList()
)
