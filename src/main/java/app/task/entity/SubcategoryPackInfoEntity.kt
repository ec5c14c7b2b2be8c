/*
 * Combines a required subcategory and size type with optional user, price, remaining-package and
 * city values.
 */
package app.task.entity

data class SubcategoryPackInfoEntity(
    val subcategory: SubcategoryEntity,
    val userId: Int?,
    val packagePriceForDay: Int?,
    val activePackageRemain: Long?,
    val city: Any?,
    val sizeType: SizeTypeEntity
)
