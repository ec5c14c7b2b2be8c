package categorymapping

import app.categories.AgreeCalreRenCategoriesDTO
import calreren.AgreeCalreRenCategoriesEntity

/** The category ids in the server's order; a missing list is an empty one. */
fun AgreeCalreRenCategoriesDTO.toIdListModel(): AgreeCalreRenCategoriesEntity =
    AgreeCalreRenCategoriesEntity(categoriesIds = categoriesIds.orEmpty())
